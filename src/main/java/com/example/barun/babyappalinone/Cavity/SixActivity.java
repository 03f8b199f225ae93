/*
 * Shows a screen of HTML-formatted text from string resources with purchase buttons, mail-contact
 * buttons and two banner ads, and acts as the Play Billing purchase listener. A button tap stores
 * an action code in pendingAction. When onPurchasesUpdated later reports success or an
 * already-owned item, that code decides which SharedPreferences flag or strings get updated. The
 * "lock" and "payment" flags are read in onCreate and again in onStart; they decide the
 * unlock-button artwork, what those buttons do, and whether ads load. Back presses are counted and
 * saved in "MyPref", so the third press, even across launches, opens a rating dialog instead of
 * closing the screen.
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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.util.AppUtils;
import app.callbacks.PurchaseApplication;
import app.callbacks.MemoryCache;
import app.ui.listeners4.SixExitClickListener;
import app.ui.listeners4.SixFeedbackClickListener;
import app.ui.listeners4.SixRateClickListener;
import app.ui.listeners4.SixResultHandler;
import app.ui.listeners4.SixSetupListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

@SuppressWarnings("unused")
public class SixActivity extends Activity implements PurchasesUpdatedListener {

    public MemoryCache initializer = new MemoryCache();
    public TextView titleView;
    public TextView subtitleView;
    public TextView subtitle2View;
    public Button unlockProButton;
    public Button orderButton;
    public Button secondOrderButton;
    public Button consultButton;
    public ImageView promoImage;
    public Button secondConsultButton;
    public Button secondUnlockProButton;
    public ImageView subImage;
    public ImageView backImage;
    /**
     * Preferences file "payment"; paymentChecked mirrors its "check" key, which defaults to true
     * when absent. While it is true, onCreate requests both banner ads, and a successful purchase
     * with pendingAction 2 turns it off.
     */
    public SharedPreferences paymentPrefs;
    public boolean paymentChecked;
    public SharedPreferences adsPrefs;
    public SharedPreferences dietPrefs;
    public String dietitianText;
    public AdView topAdView;
    public AdView bottomAdView;
    /**
     * Preferences file "pro"; proLocked mirrors its "lock" key, which defaults to true. It picks
     * the unlock-button artwork in onCreate and decides whether an unlock tap records action 1 or
     * opens AllProfeatures.
     */
    public SharedPreferences proPrefs;
    public boolean proLocked;

    public Button contactUsButton;
    public Button secondContactUsButton;
    public LinearLayout topAdsLayout;
    public LinearLayout bottomAdsLayout;
    /**
     * Action code read by onPurchasesUpdated. The consult buttons set 3, the order buttons set 4
     * and the unlock buttons set 1 while locked. It starts at 0, which matches no branch, so a
     * purchase result then changes no flags.
     */
    public int pendingAction;
    public LinearLayout topAdsCrossLayout;
    public LinearLayout bottomAdsCrossLayout;

    public SharedPreferences myPrefs;
    /**
     * Persisted under "key" in "MyPref" and loaded in onCreate and onStart, so the count survives
     * across instances of this screen. It climbs from 0 to 3 and then stays at 3.
     */
    public int backPressCount;

    public AlertDialog rateDialog;

    /**
     * Built in onCreate with this activity as its listener, so purchase results come back through
     * onPurchasesUpdated.
     */
    public BillingClient billingClient;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Re-queries the cached in-app purchases and keeps the order ID of the first entry.
            // get(0) needs the list to hold at least one purchase.
            Purchase.PurchasesResult purchaseResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            dietitianText = purchaseResult.getPurchasesList().get(0).getOrderId();
            String infoText = purchaseResult.getPurchasesList().get(0).getOrderId();
            // Only the branch matching the last tapped button runs. Flags are written to
            // preferences and to the in-memory field together, so onStart and the click handlers
            // agree.
            if (pendingAction == 2) {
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
                // The editor from "ashish" is passed to AppUtils.putStrings with the order ID
                // under "dietitian" and a message under "info". The values are then read back:
                // "dietitian" from the same file, but "info" from myPrefs ("MyPref").
                SharedPreferences.Editor editor = dietPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianText = dietPrefs.getString("dietitian", " ");
                infoText = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Passes empty strings for "diet.chart" and "info1" to AppUtils.putStrings, then
                // reads both keys from myPrefs rather than from dietPrefs.
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                String mDiet_Chart = myPrefs.getString("diet.chart", "");
                String mInfo = myPrefs.getString("info1", "");
            }
            // finish() only schedules this screen's destruction, so MainActivity is started and
            // the consume loop below still runs in this call.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            // Each purchase in the PURCHASED state is consumed, which lets Play Billing sell the
            // same in-app item again. Purchases in any other state are left untouched.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState()
                        == Purchase.PurchaseState.PURCHASED) {
                    String presentToken = purchase.getPurchaseToken();

                    // A missing token aborts the loop with an exception, so any later purchases in
                    // the list are not consumed in this callback.
                    if (presentToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams =
                            ConsumeParams.newBuilder()
                                    .setPurchaseToken(presentToken)
                                    .build();
                    // The consume result is delivered asynchronously to SixResultHandler, which is
                    // given this activity.
                    SixResultHandler listener = new SixResultHandler(this);
                    billingClient.consumeAsync(consumeParams, listener);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // nothing to do when the user cancels
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Already-owned items get the same flag and string updates as a success. However,
            // there is no re-query, no navigation and no consuming, so dietitianText keeps
            // whatever value was loaded earlier.
            if (pendingAction == 2) {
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
                SharedPreferences.Editor editor = dietPrefs.edit();
                AppUtils.putStrings(editor, "dietitian", dietitianText, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianText = dietPrefs.getString("dietitian", " ");
                String infoText = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(dietPrefs, "diet.chart", "", "info1", "");
                String mDiet_Chart = myPrefs.getString("diet.chart", "");
                String mInfo = myPrefs.getString("info1", "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Each press moves the count one step and saves it with apply(), which writes
        // asynchronously. Example on a fresh install: the first press stores 1 and finishes, the
        // second stores 2 and finishes, and the third stores 3 and shows the dialog. From then on
        // the count stays 3, so every press shows the dialog.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }

        if (backPressCount == 3) {
            // The custom layout is set after show() so it replaces the content AlertDialog builds
            // when first shown. With setCancelable(false), the dialog can only be left through its
            // three buttons.
            rateDialog = new AlertDialog.Builder(SixActivity.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            // These ids must exist in R.layout.rateus; otherwise findViewById returns null and
            // setting the listeners fails.
            Button bRate = (Button) rateDialog.findViewById(R.id.bawesome);
            Button bReason = (Button) rateDialog.findViewById(R.id.breason);
            Button notnowButton = (Button) rateDialog.findViewById(R.id.blater);

            bRate.setOnClickListener(new SixRateClickListener(this));
            notnowButton.setOnClickListener(new SixExitClickListener(this));
            bReason.setOnClickListener(new SixFeedbackClickListener(this));
        } else {
            // With fewer than three recorded presses, the screen simply closes.
            finish();
        }
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_six_cavity);

            // Html.fromHtml turns the markup in each string resource into styled text for the
            // three text views.
            titleView = (TextView) findViewById(R.id.tv6);
            titleView.setText(Html.fromHtml(getResources().getString(R.string.six_cavity)));

            subtitleView = (TextView) findViewById(R.id.tv61);
            subtitleView.setText(Html.fromHtml(getResources().getString(R.string.six1_cavity)));

            subtitle2View = (TextView) findViewById(R.id.tv62);
            subtitle2View.setText(Html.fromHtml(getResources().getString(R.string.six2_cavity)));


            paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
            paymentChecked = paymentPrefs.getBoolean("check", true);
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            // The current field value, 0 on a new instance, serves as the default when "key" has
            // never been saved.
            backPressCount = myPrefs.getInt("key", backPressCount);

            adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
            int indexAds = adsPrefs.getInt("ads", 0);
            proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
            proLocked = proPrefs.getBoolean("lock", true);

            // The two included layouts each hold the same four buttons. Every pair below gets
            // identical behaviour, so changes must be made to both.
            orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
            secondOrderButton = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            secondConsultButton = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            secondContactUsButton = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            secondUnlockProButton = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
            dietitianText = dietPrefs.getString("dietitian", "");
            String mInfo = dietPrefs.getString("info", "");
            String mDiet_chart = dietPrefs.getString("diet.chart", "");
            String mInfo1 = dietPrefs.getString("info1", "");

            // The artwork reflects proLocked only as read here. onStart refreshes the flag but
            // does not redraw the buttons.
            if (proLocked == false) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            }

            // setListener routes purchase results to onPurchasesUpdated, and
            // enablePendingPurchases is required before build(). startConnection is asynchronous
            // and reports setup to SixSetupListener.
            billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
            billingClient.startConnection(new SixSetupListener(this));

            // Only records action 3 for a later purchase result. If an IllegalStateException is
            // thrown, a toast asks the user to add a Google account.
            consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    try {
                        pendingAction = 3;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            secondConsultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    try {
                        pendingAction = 3;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    try {
                        pendingAction = 4;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            secondOrderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    try {
                        pendingAction = 4;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // When locked, the tap records action 1 for the purchase callback; when unlocked, it
            // opens AllProfeatures directly.
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    if (proLocked) {
                        {
                            try {
                                pendingAction = 1;


                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else if (!proLocked) {
                        {
                            Intent intent = new Intent(SixActivity.this, AllProfeatures.class);
                            startActivity(intent);

                        }
                    }


                }


            });
            secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    if (proLocked) {

                        {
                            try {
                                pendingAction = 1;


                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                                Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else if (!proLocked) {
                        {
                            Intent intent = new Intent(SixActivity.this, AllProfeatures.class);
                            startActivity(intent);

                        }
                    }


                }


            });
            // ACTION_SENDTO with a bare mailto: URI limits matches to email apps, and the
            // recipient, subject and body come from the extras. If no app can handle it, the
            // exception is swallowed and nothing happens.
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException e) {

                    }

                }
            });
            secondContactUsButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException e) {

                    }

                }
            });


            promoImage = findViewById(R.id.promo);
            subImage = findViewById(R.id.sub);
            backImage = findViewById(R.id.back);
            topAdsCrossLayout = findViewById(R.id.AdsCross1);
            bottomAdsCrossLayout = findViewById(R.id.AdsCross2);
            topAdsLayout = findViewById(R.id.linearads1);
            bottomAdsLayout = findViewById(R.id.linearads2);

            // Both ad containers start hidden and are shown only by the onAdLoaded callbacks
            // below. They stay hidden when ads are off or fail to load.
            topAdsLayout.setVisibility(View.GONE);
            bottomAdsLayout.setVisibility(View.GONE);

            topAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }

            });
            bottomAdsCrossLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                }

            });

            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    SixActivity.this.startActivity(intent);

                }

            });
            // The back arrow reuses onBackPressed, so its taps count toward the rating dialog too.
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onBackPressed();

                }

            });
            System.gc();
            Runtime.getRuntime().gc();
            initializer.clear();

            // Ads load only while "check" is still true. Otherwise topAdView and bottomAdView stay
            // null, which onDestroy allows for.
            if (paymentChecked) {


                topAdView = findViewById(R.id.adView1);
                AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                AdRequest adRequest =
                        builder.build();
                topAdView.loadAd(adRequest);

                // The view and its container become visible only after an ad actually arrives. A
                // failed load leaves both hidden.
                topAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        topAdView.setVisibility(View.VISIBLE);
                        topAdsLayout.setVisibility(View.VISIBLE);
                    }
                });
                bottomAdView = findViewById(R.id.adView2);
                AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                AdRequest bottomadRequest =
                        builder1.build();
                bottomAdView.loadAd(bottomadRequest);

                bottomAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        bottomAdsLayout.setVisibility(View.VISIBLE);
                    }
                });

            }
        } catch (Throwable $ex) {
            throw $ex;
        }
    }

    @Override
    public void onDestroy() {
        // Ad views are released before the superclass teardown. The null checks cover the case
        // where onCreate skipped the ads.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Clears this app's cache directory, including the directory itself. Any exception is
            // printed rather than stopping teardown.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception exception) {
            // Exceptions from this block are passed to AppUtils.logException with the given label
            // and tag.
            AppUtils.logException("Exception: ", exception, "Constraints");
        }
    }

    /**
     * Deletes depth-first: children first, then the directory itself. It stops and returns false
     * at the first child that cannot be deleted, leaving the rest in place. Null or non-existent
     * paths return false, and a plain file returns the result of its own delete.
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
        // Re-reads both flags each time the screen becomes visible, so changes saved elsewhere
        // reach the click handlers and the purchase callback.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Passing the current count as the default keeps the in-memory value when "key" has not
        // been saved yet.
        backPressCount = myPrefs.getInt("key", backPressCount);


        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int index1 = adsPrefs.getInt("ads", 0);
        super.onStart();
    }
}
