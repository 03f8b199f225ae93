/*
 * Shows a child-obesity tips screen built from four HTML string resources. It has two matching
 * sets of order, consult, contact and unlock buttons, optional banner ads and a back-press rating
 * prompt. State lives in several SharedPreferences files: "payment"/"check" decides whether ads
 * load, "pro"/"lock" decides what the unlock buttons show and do, and "MyPref"/"key" counts back
 * presses. Purchase-related taps only record a pendingAction code, and onPurchasesUpdated, the
 * PurchasesUpdatedListener callback, uses that code to choose which preference to change. onStart
 * re-reads the flags whenever the screen becomes visible, and onDestroy releases the ads and
 * empties the cache directory.
 */
package com.example.barun.babyappalinone.ChildObesity;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.dialogs.AppLinkClickListener;
import app.dialogs.EightFeedbackEmailClickListener;
import app.dialogs.EightInAppProductsLoader;
import app.dialogs.EightPurchaseStateListener;
import app.dialogs.ResetModeClickListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class EightActivity extends Activity implements PurchasesUpdatedListener {
    /**
     * Order value for the user: loaded from "dietitian" in the "ashish" preferences in onCreate,
     * replaced in onPurchasesUpdated from the first entry returned by billingClient.c("inapp"),
     * and written back and reread there for action 3.
     */
    public String dietitianCode;
    /**
     * Each button exists twice, once inside the include layout and once inside include1; onCreate
     * wires the second set with the same behaviour as the first.
     */
    public Button orderButton,
            consultButton,
            contactUsButton,
            unlockProButton, orderButtonAlt,
            consultButtonAlt, contactUsButtonAlt,
            unlockProButtonAlt;

    /**
     * myPrefs is the "MyPref" file holding the back-press count, paymentPrefs is "payment", and
     * orderPrefs is "ashish", which receives order details in onPurchasesUpdated.
     */
    public SharedPreferences myPrefs, paymentPrefs, orderPrefs;
    /**
     * Mirrors "payment"/"check" and defaults to true; while true, onCreate loads both banner ads.
     * A purchase result with pendingAction 2 clears it and the stored value together.
     */
    public boolean paymentCheck;
    /**
     * pendingAction stays 0 until a button sets it: 1 for unlock pro, 3 for consult, 4 for order,
     * and onPurchasesUpdated also handles 2. usageCount is the persisted back-press counter, which
     * onBackPressed moves from 0 up to 3.
     */
    public int pendingAction, usageCount;
    public TextView obesityAte1Text, obesityAte1iText, obesityAte2Text, obesityAte2iText;
    public AdView adView1, adView2;
    /**
     * Mirrors "pro"/"lock" and defaults to true. While true, the unlock buttons show the
     * unlock_pro drawable and record action 1; once false they show go_to_pro_feature and open
     * AllProfeatures.
     */
    public boolean proLocked;
    public SharedPreferences proPrefs;
    public SharedPreferences myPrefs1;
    /**
     * Built anew on each back press once usageCount has reached 3.
     */
    public AlertDialog rateUsDialog;
    public ImageView promoImage, subImage, backImage;
    /**
     * The ad containers start hidden and become visible only when their banner loads.
     */
    public LinearLayout adsLayout1, adsCrossLayout1, adsLayout2, adsCrossLayout2;
    public BillingClient billingClient;
    /**
     * Cleared once, at the end of onCreate.
     */
    public MemoryCache cleanupHelper = new MemoryCache();
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only code 0 and code 7 are acted on; any other value leaves every preference and the
        // screen unchanged.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // The order value is read before the pendingAction branch, so action 3 stores this new
            // value rather than the one loaded in onCreate.
            Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
            dietitianCode = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();

            if (pendingAction == 2) {
                if (paymentCheck) {
                    // The assignment inside the argument clears the field and passes false, so the
                    // in-memory flag and the stored "check" value change together; the outer test
                    // skips the write when the flag is already false.
                    AppUtils.saveBoolean(paymentPrefs, "check",paymentCheck =  false);
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", proLocked = false);
                }
            }else if (pendingAction == 3) {
                // Stores the order value under "dietitian" and an instruction message under "info"
                // through an orderPrefs editor, then reads the order value back from the same
                // file.
                AppUtils.putStrings( orderPrefs.edit(),"dietitian",dietitianCode,"info","you need to email this order number " + "to our support team."
                                        + "Please press following Button to send us your order number :-");
                dietitianCode = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }
     else if (pendingAction == 4) {
            // Writes empty strings for "diet.chart" and "info1" into the separate "sampleuser"
            // preferences file.
            AppUtils.putStrings( getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // After the preference update the screen closes and MainActivity starts, so the next
            // screen is built from the new flags. The loop below still runs, because finish() only
            // schedules the close.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for (Purchase purchase : purchases) {
                // Only purchases whose b() returns 1 go on; each one's token is put in a
                // ConsumeParams and sent to billingClient.a along with an
                // EightPurchaseStateListener bound to this activity.
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    // A null token throws IllegalArgumentException out of this callback, so any
                    // later purchases in the list are not sent.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams params = new ConsumeParams();
                    params.a = purchaseToken;
                    EightPurchaseStateListener listener =
                            new EightPurchaseStateListener(this);
                    billingClient.a(params, listener);
                }
            }
        } else if (responseCode == 7) {
            // Code 7 makes the same preference changes as code 0 but does not close the screen,
            // start MainActivity or send any purchase. For action 3 it stores whatever
            // dietitianCode already holds, since no new value is read on this path.
            if (pendingAction == 2 ) {
                if (paymentCheck) {
                    AppUtils.saveBoolean(paymentPrefs, "check", paymentCheck =  false);
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", proLocked = false);
                }
            } else if (pendingAction == 3) {
                AppUtils.putStrings( orderPrefs.edit(),"dietitian",dietitianCode,"info","you need to email this order number " + "to our support team."
                                        + "Please press following Button to send us your order number :-");
                dietitianCode = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");
            }  else if (pendingAction == 4) {
                AppUtils.putStrings( getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press while the count is below 3 raises it by one and saves it to
        // "MyPref"/"key" before the check below. The count survives restarts because onCreate and
        // onStart read it back.
        if (usageCount == 0) {
            usageCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor =  myPrefs.edit();
            editor.putInt("key", usageCount);
            editor.apply();
        } else if (usageCount == 1) {
            usageCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor =  myPrefs.edit();
            editor.putInt("key", usageCount);
            editor.apply();
        } else if (usageCount == 2) {
            usageCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor =  myPrefs.edit();
            editor.putInt("key", usageCount);
            editor.apply();
        }
        // Worked example with no saved count: the first back press stores 1 and finishes. A later
        // visit loads 1, stores 2 and finishes. The next stores 3 and opens the dialog instead of
        // finishing. From then on no branch above changes the count, so every back press shows the
        // dialog until the stored "key" changes.
        if (usageCount == 3) {
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            // The custom layout is set after show(); before that, the dialog would replace it with
            // its own content when first shown. The three button lookups below depend on this
            // layout.
            rateUsDialog.setContentView(R.layout.rateus);
            // Back presses and outside taps cannot dismiss it, so only its three buttons'
            // listeners act on it.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            ((Button) rateUsDialog.findViewById(R.id.bawesome))
                    .setOnClickListener(new AppLinkClickListener(this));
            ((Button) rateUsDialog.findViewById(R.id.blater))
          .setOnClickListener(new ResetModeClickListener(this));
            ((Button) rateUsDialog.findViewById(R.id.breason))
                    .setOnClickListener(new EightFeedbackEmailClickListener(this));
        } else {
            // Reached for counts 1 and 2 after the increment, and for any stored value outside 0
            // to 3.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eight_obesity);
        obesityAte1Text = (TextView) findViewById(R.id.tv81);
        // Each text resource goes through Html.fromHtml so the markup inside it is rendered rather
        // than shown as tags.
        obesityAte1Text.setText(Html.fromHtml(getResources().getString(R.string.obesity_ate1)));
        obesityAte1iText = (TextView) findViewById(R.id.tv81i);
        obesityAte1iText.setText(Html.fromHtml(getResources().getString(R.string.obesity_ate1i)));
        obesityAte2Text = (TextView) findViewById(R.id.tv82);
        obesityAte2Text.setText(Html.fromHtml(getResources().getString(R.string.obesity_ate2)));
        obesityAte2iText = (TextView) findViewById(R.id.tv82i);
        obesityAte2iText.setText(Html.fromHtml(getResources().getString(R.string.obesity_ate2i)));
        paymentPrefs = getSharedPreferences("payment", 0);
        // Missing keys default to true for both "check" and "lock", so a fresh install shows ads
        // and a locked unlock button.
        paymentCheck = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The field's current value serves as the default, which is 0 on a new instance.
        usageCount = myPrefs.getInt("key", usageCount);
        myPrefs1 = getSharedPreferences("my pref1", MODE_PRIVATE);
        myPrefs1.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);
        // Both button sets come from included layouts with the same child names, with the suffix 1
        // in the second.
        orderButton = ((Button) findViewById(R.id.include).findViewById(R.id.order));
        consultButton = ((Button) findViewById(R.id.include).findViewById(R.id.consult));
        contactUsButton = ((Button) findViewById(R.id.include).findViewById(R.id.contact_us));
        unlockProButton = ((Button) findViewById(R.id.include).findViewById(R.id.unlock_pro));
        orderButtonAlt = ((Button) findViewById(R.id.include1).findViewById(R.id.order1));
        consultButtonAlt = ((Button) findViewById(R.id.include1).findViewById(R.id.consult1));
        contactUsButtonAlt = ((Button) findViewById(R.id.include1).findViewById(R.id.contact_us1));
        unlockProButtonAlt = ((Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1));
        orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianCode = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");
        // The background reflects the lock state read in onCreate; the click handlers below test
        // proLocked again on every tap.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButtonAlt.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButtonAlt.setBackgroundResource(R.drawable.unlock_pro);
        }

        (this.billingClient = new BillingClientImpl(null, true, this, this)).e(new EightInAppProductsLoader(this));
        // The billing client is stored in billingClient before e(...) is called on it with an
        // EightInAppProductsLoader; onPurchasesUpdated and the purchase sending step read that
        // field. A consult tap only records action 3 for the next purchase result.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                    Toast.makeText(EightActivity.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButtonAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                    Toast.makeText(EightActivity.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        // An order tap records action 4, so the next purchase result writes the empty "diet.chart"
        // and "info1" values.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                    Toast.makeText(EightActivity.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButtonAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                    Toast.makeText(EightActivity.this, "Please add your google account",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While locked, a tap records action 1 so the next purchase result clears "lock"; once
        // unlocked, it opens AllProfeatures instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException illegalStateException) {

                        illegalStateException.printStackTrace();
                        Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {

                    Intent intent = (new Intent(EightActivity.this, AllProfeatures.class));
                    startActivity(intent);
                }
            }
        });
        // Same behaviour as unlockProButton, for the second button set.
        unlockProButtonAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException illegalStateException) {
                        illegalStateException.printStackTrace();
                        Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {

                    Intent intent = (new Intent(EightActivity.this, AllProfeatures.class));
                    startActivity(intent);
                }
            }
        });

        contactUsButton.setOnClickListener(
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent =
                        new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare mailto: URI leaves the chooser only apps that handle
                // mailto links. The recipient, subject and body go in as extras, with the subject
                // and body built around the app_name string.
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(
                        Intent.EXTRA_EMAIL,
                        new String[] {"support@sampleapps.example"});
                emailIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        AppUtils.newStringBuilder("User Enquiry From App: " )
                                .append(getResources().getString(R.string.app_name)).toString()
                );
                emailIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Dear Sampleapps.example Technical Support\n" + "I downloaded your App "
                                + getResources().getString(R.string.app_name)
                                + " and I have following Query:\n\n"
                );
                // If no app can take the chooser intent, the exception is swallowed and the tap
                // does nothing.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException e) {}
            }
        });
        // Same handler as contactUsButton, for the second button set.
        contactUsButtonAlt.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:"));
                        emailIntent.putExtra(
                                Intent.EXTRA_EMAIL,
                                new String[] {"support@sampleapps.example"});
                        emailIntent.putExtra(
                                Intent.EXTRA_SUBJECT,
                                AppUtils.newStringBuilder("User Enquiry From App: " )
                                        .append(getResources().getString(R.string.app_name)).toString()
                        );
                        emailIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                "Dear Sampleapps.example Technical Support\n" + "I downloaded your App "
                                        + getResources().getString(R.string.app_name)
                                        + " and I have following Query:\n\n"
                        );
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                        } catch (ActivityNotFoundException e) {}
                    }
                });

        promoImage = ((ImageView) findViewById(R.id.promo));
        subImage = ((ImageView) findViewById(R.id.sub));
        backImage = ((ImageView) findViewById(R.id.back));
        adsCrossLayout1 = ((LinearLayout) findViewById(R.id.AdsCross1));
        adsCrossLayout2 = ((LinearLayout) findViewById(R.id.AdsCross2));
        adsLayout1 = ((LinearLayout) findViewById(R.id.linearads1));
        // Both ad containers stay hidden unless their banner reports onAdLoaded, so no empty space
        // is shown when no ad arrives or when paymentCheck is false.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = ((LinearLayout) findViewById(R.id.linearads2));
        adsLayout2.setVisibility(View.GONE);
        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
        // The promo image opens GiftActivity on top of this screen.
        promoImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = (new Intent(getApplicationContext(), GiftActivity.class));
                        startActivity(intent);
                    }
                });
        // The on-screen back image goes through onBackPressed, so it also advances the rating
        // counter.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        cleanupHelper.clear();
        // Ads are decided once, here; a later change to paymentCheck takes effect only when the
        // activity is created again, as happens when onPurchasesUpdated starts MainActivity.
        if (paymentCheck) {
            adView1 = findViewById(R.id.adView1);
            AdRequest.Builder builder =             AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest = new AdRequest(builder);
            adView1.loadAd(adRequest);
            // onAdLoaded shows both the AdView and its surrounding container.
            adView1.setAdListener(new AdListener() {
                                      @Override
                                      public void onAdLoaded() {
                                          adView1.setVisibility(View.VISIBLE);
                                          adsLayout1.setVisibility(View.VISIBLE);
                                      }
                                  }
            );
            adView2 = findViewById(R.id.adView2);
            AdRequest.Builder builder2 =             AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest2 = new AdRequest(builder2);
            adView2.loadAd(adRequest2);
            adView2.setAdListener(new AdListener() {
                                      @Override
                                      public void onAdLoaded() {
                                          adView2.setVisibility(View.VISIBLE);
                                          adsLayout2.setVisibility(View.VISIBLE);
                                      }
                                  }
            );
        }
    }

    /**
     * Log tag passed to AppUtils.logException in onDestroy.
     */
    private static final String TAG = "Constraints";

    @Override
    public void onDestroy() {
        // Ad views are assigned only when paymentCheck was true in onCreate, hence the null
        // checks; they are destroyed before super.onDestroy.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // An exception during cache deletion is printed and does not stop the later cleanup
            // steps.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always fails with a NullPointerException, handled below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, TAG);
        }
    }

    /**
     * Deletes a file, or a directory depth-first after all its entries. Returns false for null or
     * a path that is neither file nor directory, and stops at the first entry that fails. For
     * cache holding file a and folder b with file c, a goes, then c, then b, then cache, in
     * dir.list order. If a fails, false returns at once, and b and cache remain.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursively(new File(dir, children[i]))) {
                    return false;
                }
            }
            // The directory is deleted only after its entries, because File.delete fails on a
            // non-empty directory.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
    @Override
    public void onStart() {
        // Re-reads the lock flag, ad flag and back-press count whenever the activity becomes
        // visible, so values stored while another screen was in front are picked up here.
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", 0);
        paymentCheck = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        usageCount = myPrefs.getInt("key", usageCount);
        myPrefs1 = getSharedPreferences("my pref1", 0);
        myPrefs1.getInt("ads", 0);
        super.onStart();
    }
}
