/*
 * Shows an information screen built from three HTML string resources, with two copies of an action
 * bar (order, consult, contact, unlock pro) and two banner ads. It also implements the billing
 * library's purchase-update callback. The purchase buttons only set pendingAction. When the
 * billing client later reports a result through d, that value decides which preference flag or
 * stored text is updated. State is kept in SharedPreferences files: "pro" holds the lock flag,
 * "payment" the flag that decides whether ads load, and "MyPref" a back-press counter that leads
 * to a rate dialog. onStart re-reads these flags, and onDestroy releases the ads and deletes the
 * cache directory.
 */
package com.example.barun.babyappalinone.Lorsatra;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.lorsatra.click.FourDismissListener;
import app.lorsatra.click.FourFeedbackEmailListener;
import app.lorsatra.click.FourOpenLinkListener;
import app.lorsatra.click.FourProductLoader;
import app.lorsatra.click.FourStateHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class FourActivity extends Activity implements PurchasesUpdatedListener {
    /**
     * Each action button exists twice, one inside the include layout and one inside include1, and
     * both copies of a pair get the same click handling.
     */
    public Button orderButton;
    public Button consultButton;
    public Button secondOrderButton;
    public Button secondConsultButton;
    public Button unlockProButton;
    public Button secondUnlockProButton;
    public Button contactUsButton;
    public Button secondContactUsButton;
    public TextView step1Text;
    public TextView step2Text;
    public TextView mainText;
    /**
     * pendingAction records which action the next billing result applies to: 1 unlocks pro, 2
     * clears the ad flag, 3 is consult and 4 is order. rateStage counts back presses and is stored
     * under "key" in MyPref.
     */
    public int pendingAction, rateStage;
    /**
     * Read from the stored "dietitian" string in onCreate, then overwritten with the first in-app
     * purchase's a() value in queryInAppPurchases.
     */
    public String dietitianInfo;
    public MemoryCache adHelper = new MemoryCache();
    public SharedPreferences ashishPrefs;
    public SharedPreferences myPrefs, paymentPrefs, myPrefs1, proPrefs;
    /**
     * paymentChecked true means banner ads are loaded, and lockedPro true means pro is not yet
     * unlocked; both read as true when their key is absent.
     */
    public boolean paymentChecked, lockedPro;
    public ImageView promoImage, subImage, backImage;
    public LinearLayout adsCross1, adsCross2, linearAds1, linearAds2;
    public AdView adView1, adView2;
    /**
     * A new dialog is built on each back press once rateStage has reached 3.
     */
    public AlertDialog rateDialog;
    public BillingClient billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_four_lorsatra);

            mainText = findViewById(R.id.tv4);
            mainText.setText(Html.fromHtml(getResources().getString(R.string.lorsatra_four)));
            step1Text = findViewById(R.id.tv41);
            step1Text.setText(Html.fromHtml(getResources().getString(R.string.lorsatra_four1)));
            step2Text = findViewById(R.id.tv42);
            step2Text.setText(Html.fromHtml(getResources().getString(R.string.lorsatra_four2)));

            // A missing "check" key reads as true, so ads load until d stores false for
            // pendingAction 2.
            paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
            paymentChecked = paymentPrefs.getBoolean("check", true);

            myPrefs = FourActivity.this.getSharedPreferences("MyPref", MODE_PRIVATE);
            // The default is the field's current value, which is 0 on first creation, so a missing
            // key starts the rate counter at zero.
            rateStage = myPrefs.getInt("key", rateStage);
            myPrefs1 = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
            myPrefs1.getInt("ads", 0);

            proPrefs = FourActivity.this.getSharedPreferences("pro", Context.MODE_PRIVATE);
            lockedPro = proPrefs.getBoolean("lock", true);

            orderButton = findViewById(R.id.include).findViewById(R.id.order);
            consultButton = findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

            secondOrderButton = findViewById(R.id.include1).findViewById(R.id.order1);
            secondConsultButton = findViewById(R.id.include1).findViewById(R.id.consult1);
            secondContactUsButton = findViewById(R.id.include1).findViewById(R.id.contact_us1);
            secondUnlockProButton = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            ashishPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
            dietitianInfo = ashishPrefs.getString("dietitian", "");
            String info = ashishPrefs.getString("info", "");
            String dietChart = ashishPrefs.getString("diet.chart", "");
            String info1 = ashishPrefs.getString("info1", "");

            // Unlocked users see the go-to-pro image on both buttons, and a click opens
            // AllProfeatures; locked users see the unlock image, and a click sets pendingAction 1.
            if (!lockedPro) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            }

            // This activity is passed twice, once for each role it can fill: Context and
            // PurchasesUpdatedListener.
            billingClient = new BillingClientImpl(null, true, this, this);

            billingClient.e(new FourProductLoader(this));
            // The consult click only stores 3; d acts on that value when the billing client next
            // reports a result.
            consultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 3;

                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            secondConsultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 3;

                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Order clicks store 4, which makes d write empty "diet.chart" and "info1" values to
            // the sampleuser preferences.
            orderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 4;

                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            secondOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pendingAction = 4;

                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // lockedPro is read at click time, so a value refreshed in onStart or cleared by d
            // takes effect without recreating the activity; the button image, set only in
            // onCreate, does not change.
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lockedPro) {
                        try {
                            pendingAction = 1;

                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!lockedPro) {
                        Intent intent = new Intent(FourActivity.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });
            secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lockedPro) {
                        try {
                            pendingAction = 1;

                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }

                    } else if (!lockedPro) {
                        Intent intent = new Intent(FourActivity.this, AllProfeatures.class);
                        startActivity(intent);
                    }
                }
            });

            // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and the
            // draft's subject and body include the app name; if no app can handle it, the
            // exception is swallowed and nothing happens.
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse("mailto:"));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                    i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    i.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(i, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                    }
                }
            });

            secondContactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse("mailto:"));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
                    i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    i.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(i, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                    }
                }
            });

            promoImage = findViewById(R.id.promo);
            subImage = findViewById(R.id.sub);
            backImage = findViewById(R.id.back);
            adsCross1 = findViewById(R.id.AdsCross1);
            adsCross2 = findViewById(R.id.AdsCross2);
            linearAds1 = findViewById(R.id.linearads1);
            // Both ad containers start as GONE and become visible only in onAdLoaded, so a failed
            // or skipped load takes up no space.
            linearAds1.setVisibility(View.GONE);
            linearAds2 = findViewById(R.id.linearads2);
            linearAds2.setVisibility(View.GONE);

            adsCross1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            adsCross2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent n = new Intent(getApplicationContext(), GiftActivity.class);
                    FourActivity.this.startActivity(n);
                }
            });
            // The back image goes through onBackPressed, so it advances the same rate counter as
            // the system back key.
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            System.gc();
            Runtime.getRuntime().gc();
            adHelper.clear();


            // Ads load only while the payment flag is true; once d stores false, the next onCreate
            // leaves both containers hidden.
            if (paymentChecked) {

                adView1 = findViewById(R.id.adView1);
                AdRequest.Builder builder;
                int ad = 8;
                builder = AppUtils.newAdRequestBuilder(adView1, ad);
                AdRequest request = new AdRequest(builder);
                adView1.loadAd(request);
                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adView1.setVisibility(View.VISIBLE);
                        linearAds1.setVisibility(View.VISIBLE);
                    }
                });

                adView2 = findViewById(R.id.adView2);
                int ad1 = 8;
                builder = AppUtils.newAdRequestBuilder(adView2, ad1);
                request = new AdRequest(builder);
                adView2.loadAd(request);
                adView2.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adView2.setVisibility(View.VISIBLE);
                        linearAds2.setVisibility(View.VISIBLE);
                    }
                });
            }

        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    public void onDestroy() {
        // The null checks are needed because the ad views are looked up only when paymentChecked
        // was true in onCreate.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Removes the cache directory itself along with its contents; the boolean result is
            // not checked here.
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();
        // The catch also covers anything PurchaseApplication.initialize throws, and all of it goes
        // to AppUtils.logException with the label "Constraints".
        try {
            PurchaseApplication.initialize();
            // always fails with a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Deletes depth first: children go before their directory because File.delete fails on a
     * non-empty directory, and the first failed delete returns false at once, leaving later
     * entries. For cache/a/b.txt it deletes b.txt, then a, then cache. A null argument returns
     * false. If list() returns null on an I/O error, the loop throws NullPointerException, which
     * the try in onDestroy catches.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.isDirectory())
                for (String child : fileOrDirectory.list())
                    if (!deleteRecursive(new File(fileOrDirectory, child)))
                        return false;

            return fileOrDirectory.delete();
        }
        return false;
    }

    /**
     * Re-reads the pro, payment and rate values each time the screen becomes visible, so values
     * written elsewhere while it was stopped are picked up; button images and ads are not redone
     * here.
     */
    @Override
    public void onStart() {
        proPrefs = FourActivity.this.getSharedPreferences("pro", Context.MODE_PRIVATE);
        lockedPro = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Passing the field as the default keeps the in-memory count if the key is absent.
        rateStage = myPrefs.getInt("key", rateStage);
        myPrefs1 = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        myPrefs1.getInt("ads", 0);
        super.onStart();
    }

    /**
     * Each back press moves rateStage one step from 0 toward 3 and saves it with apply(). Starting
     * from 0, the first and second presses save 1 and 2 and close the screen; the third saves 3
     * and opens the rate dialog instead. Every later press reopens the dialog, because 3 is never
     * advanced. A stored value outside 0 to 3 just finishes.
     */
    @Override
    public void onBackPressed() {
        if (rateStage == 0) {
            rateStage = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateStage);
            editor.apply();

        } else if (rateStage == 1) {
            rateStage = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateStage);
            editor.apply();

        } else if (rateStage == 2) {
            rateStage = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateStage);
            editor.apply();

        }
        if (rateStage == 3) {
            // show() runs before setContentView so the rateus layout replaces the content
            // AlertDialog installs when first shown; setCancelable(false) stops the back key and
            // outside taps from dismissing it.
            rateDialog = new AlertDialog.Builder(FourActivity.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome, reason, later;
            awesome = rateDialog.findViewById(R.id.bawesome);
            reason = rateDialog.findViewById(R.id.breason);
            later = rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new FourOpenLinkListener(this));
            later.setOnClickListener(new FourDismissListener(this));
            reason.setOnClickListener(new FourFeedbackEmailListener(this));
        } else {
            finish();
        }
    }

    /**
     * Asks the billing client for purchases of type "inapp" and copies the first purchase's a()
     * value into dietitianInfo, which d stores for pendingAction 3. The list must not be empty,
     * because get(0) throws IndexOutOfBoundsException when it is.
     */
    private Purchase.PurchasesResult queryInAppPurchases() {
        Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
        List<Purchase> purchasesList = purchasesResult.a;

        dietitianInfo = purchasesList.get(0).a();
        String skuDietChart = purchasesList.get(0).a();
        return purchasesResult;
    }

    /**
     * On code 0 it refreshes dietitianInfo through queryInAppPurchases and applies the effect
     * chosen by pendingAction. It then closes this screen, opens MainActivity and submits a
     * consume request for each purchase in state 1, with a FourStateHandler as the callback. Code
     * 7 applies the same effects but skips the query, the navigation and the consume step. For
     * example, pendingAction 1 with code 0 stores "lock" false in "pro", so the unlock buttons
     * then open AllProfeatures. Any other code changes nothing.
     */
    @Override
    public void d(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        // 0: OK
        if (responseCode == 0) {
            Purchase.PurchasesResult purchasesResult = queryInAppPurchases();
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (lockedPro) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    lockedPro = false;
                }
            } else if (pendingAction == 3) {
                // Stores dietitianInfo, just refreshed from the first purchase, under "dietitian",
                // with a fixed prompt under "info".
                AppUtils.putStrings(ashishPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = ashishPrefs.getString("dietitian", " ");
                String dietitianEmail = myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String dietChart = myPrefs.getString("diet.chart", "");
                String moredietChart = myPrefs.getString("info1", "");

            }
            // finish() only marks the activity to close; the method keeps running, so MainActivity
            // still starts and the consume loop below still runs.
            finish();
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);

            for (Purchase purchase : purchases) {
                // 1: purchased
                if (purchase.b() == 1) {
                    String token = purchase.c();

                    // A null token throws IllegalArgumentException out of the callback, and the
                    // purchases after it are not consumed.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = token;

                    FourStateHandler listener;
                    listener = new FourStateHandler(this);
                    billingClient.a(consumeParams, listener);
                }
            }
        } else if (responseCode == 1) {
            // the user cancelled the purchase flow: nothing to do
        } else if (responseCode == 7) {
            // 7: item already owned
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (lockedPro) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    lockedPro = false;
                }
            } else if (pendingAction == 3) {
                // With no query on this path, the value stored here is whatever dietitianInfo
                // already holds, such as the value read in onCreate.
                AppUtils.putStrings(ashishPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = ashishPrefs.getString("dietitian", " ");
                String dietitianEmail = myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String dietChart = myPrefs.getString("diet.chart", "");
                String moredietChart = myPrefs.getString("info1", "");

            }

        }
    }
}
