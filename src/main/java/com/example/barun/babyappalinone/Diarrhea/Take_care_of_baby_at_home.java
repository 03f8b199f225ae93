/*
 * Shows five fixed illustrations with banner ads and a row of purchase, consult and contact
 * buttons, and acts on in-app billing results. onCreate and onStart read cached flags from several
 * SharedPreferences files: "pro"/"lock", "payment"/"check" and the back-press counter in "MyPref".
 * Button clicks only record a pendingAction code. When BillingClient reports a result to
 * onPurchasesUpdated, that code decides which flag is cleared or which strings are stored.
 * onBackPressed keeps a persisted counter and shows a rating dialog from its third step on.
 * onDestroy releases images and ads and empties the cache directory.
 */
package com.example.barun.babyappalinone.Diarrhea;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners5.BillingInitListener;
import app.diet.listeners5.EmailFeedbackClickListener;
import app.diet.listeners5.PurchaseStateListener;
import app.diet.listeners5.RateClickListener;
import app.diet.listeners5.ResetPreferenceClickListener;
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
 * Acts as its own PurchasesUpdatedListener, so every billing result for the client built in
 * onCreate arrives in onPurchasesUpdated on this instance.
 */
public class Take_care_of_baby_at_home extends Activity implements PurchasesUpdatedListener {

    /**
     * Handles to the preference files: proPrefs holds "lock", paymentPrefs holds "check", myPrefs
     * holds the back-press count under "key", and orderPrefs holds the order id under "dietitian".
     */
    public SharedPreferences proPrefs, orderPrefs, paymentPrefs, myPrefs, myPrefs1;
    public BillingClient billingClient;
    /**
     * Order id of the latest reported purchase; loaded from orderPrefs in onCreate and replaced in
     * onPurchasesUpdated.
     */
    public String dietitianOrder;
    /**
     * Captured when the instance is constructed, so it refers to this activity.
     */
    public Context activityContext = Take_care_of_baby_at_home.this;
    public AdView adViewTop, adViewBottom;
    /**
     * pendingAction is set by button clicks (1 unlock pro, 3 consult, 4 order) and read by
     * onPurchasesUpdated; 2 clears the payment flag. backPressCount mirrors the "key" int in
     * MyPref and only ever counts up to 3.
     */
    public int pendingAction, backPressCount;
    public ImageView promoImage, subImage, backButton, bannerImage1, bannerImage2, bannerImage3, bannerImage4, bannerImage5;
    public LinearLayout adsLayout1, adsLayout2, adsCross1Layout, adsCross2Layout;
    /**
     * Cached copies of "lock" and "check"; both default to true when nothing has been saved yet.
     */
    public boolean proLocked, paymentChecked;
    public MemoryCache initHelper = new MemoryCache();
    public AlertDialog rateDialog;
    public Button consultButton2, orderButton, consultButton, orderButton2, unlockProButton, unlockProButton2, contactUsButton, contactUsButton2;

    /**
     * Called by BillingClient with the outcome of a purchase flow; which preference changes
     * depends on the pendingAction recorded by the last button click.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // check billing responseCode result
        int responseCode = result.getResponseCode();
        // A response code of 0 is BillingResponseCode.OK, the successful purchase path.
        if (responseCode == 0) {

            // Reads the purchases BillingClient has cached for one-time products; the first
            // entry's order id becomes dietitianOrder.
            Purchase.PurchasesResult queryPurchase = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

            List<Purchase> items = queryPurchase.getPurchasesList();
            dietitianOrder = items.get(0).getOrderId();
            String instruction = items.get(0).getOrderId();
            if (pendingAction == 2) {
                // Writes only while the flag is still set, so a repeat purchase does not rewrite
                // the preference. With "check" false, the next onCreate skips loading both ads.
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (proLocked) {
                    // Saving "lock" as false makes the unlock buttons show the pro-feature image
                    // and open AllProfeatures on later visits.
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 3) {
                // Stores the order id together with an instruction text in the order preferences,
                // then reads the id back into the field.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianOrder = orderPrefs.getString("dietitian", " ");
                instruction = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Writes empty strings under "diet.chart" and "info1" in the separate "sampleuser"
                // preferences file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                instruction = myPrefs.getString("diet.chart", "");
                instruction = myPrefs.getString("info1", "");
            }
            // Closes this screen and opens MainActivity before consuming; the consume calls still
            // run on the billing client afterwards.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // Consumes every item in the PURCHASED state so the same product can be bought again.
            // Purchases still pending (allowed by enablePendingPurchases) are left as they are.
            for (Purchase purchase : purchases) {
                int purchaseState = purchase.getPurchaseState();
                if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                    String purchaseToken = purchase.getPurchaseToken();
                    ConsumeParams consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();

                    PurchaseStateListener consumeResponseListener = new PurchaseStateListener(this);
                    billingClient.consumeAsync(consumeParams, consumeResponseListener);
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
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
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianOrder = orderPrefs.getString("dietitian", " ");
                String instruction = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String instruction = myPrefs.getString("diet.chart", "");
                instruction = myPrefs.getString("info1", "");
            }
        }
    }

    /**
     * Counts back presses across launches. Starting from a stored 0, the first press saves 1 and
     * finishes, the next saves 2 and finishes, and the third saves 3 and shows the dialog. Once at
     * 3, no branch changes the count, so later presses show the dialog again.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount = 1;
            // Each step is saved to MyPref right away, so the count survives the activity being
            // finished; onCreate and onStart read it back.
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        if (backPressCount == 3) {
            // The custom layout is set after show(), because AlertDialog installs its own content
            // when first shown and would replace a layout set earlier.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back or an outside touch cannot dismiss it; only the three
            // buttons act on it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            awesome.setOnClickListener(new RateClickListener(this));
            later.setOnClickListener(new ResetPreferenceClickListener(this));
            reason.setOnClickListener(new EmailFeedbackClickListener(this));
        } else {
            // Below 3 the press just closes the screen.
            finish();
        }
    }

    /**
     * Loads cached flags, wires every button, connects the billing client and, only while "check"
     * is true, requests both banner ads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_care_of_baby_at_home);

        bannerImage1 = (ImageView) findViewById(R.id.image1);
        bannerImage2 = (ImageView) findViewById(R.id.image2);
        bannerImage3 = (ImageView) findViewById(R.id.image3);
        bannerImage4 = (ImageView) findViewById(R.id.image4);
        bannerImage5 = (ImageView) findViewById(R.id.image5);

        bannerImage1.setBackgroundResource(R.drawable.d1_dia);
        bannerImage2.setBackgroundResource(R.drawable.d2_dia);
        bannerImage3.setBackgroundResource(R.drawable.d3_dia);
        bannerImage4.setBackgroundResource(R.drawable.d4);
        bannerImage5.setBackgroundResource(R.drawable.d5_dia);

        final String mPackage = getString(R.string.app_name);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // Defaults to true, so ads are requested on a first run before any purchase has been
        // recorded.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref",
                MODE_PRIVATE);

        // The default is the field's current value, which is 0 on a fresh instance.
        backPressCount = myPrefs
                .getInt("key", backPressCount);

        myPrefs1 = getSharedPreferences("my pref1",
                MODE_PRIVATE);

        int ads = myPrefs1
                .getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        // Defaults to true, so the unlock image and purchase path apply until "lock" is saved as
        // false.
        proLocked = proPrefs.getBoolean("lock", true);

        // The same four buttons appear in two included layouts with distinct ids, and each pair
        // gets identical handlers below.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dietitianOrder = orderPrefs.getString("dietitian", "");
        String instruction = orderPrefs.getString("info", "");
        instruction = orderPrefs.getString("diet.chart", "");
        instruction = orderPrefs.getString("info1", "");

        // Picks the button image from the cached lock flag once; it is not refreshed in onStart.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }


        // enablePendingPurchases is required by the billing library for the client to build;
        // setListener routes every purchase result to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();

        //establishing connection to billing client
        billingClient.startConnection(new BillingInitListener(Take_care_of_baby_at_home.this));

        // Only records that the next billing result belongs to a consult purchase (action 3).
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Take_care_of_baby_at_home.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Take_care_of_baby_at_home.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Records action 4, so a following successful result writes the empty "sampleuser"
        // strings.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Take_care_of_baby_at_home.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Take_care_of_baby_at_home.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // While locked, records action 1 for the next billing result; once unlocked, opens the pro
        // feature screen instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Take_care_of_baby_at_home.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(Take_care_of_baby_at_home.this, AllProfeatures.class);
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
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Take_care_of_baby_at_home.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(Take_care_of_baby_at_home.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare "mailto:" URI keeps the chooser to apps that handle
                // email; the recipient, subject and body come from the extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@babyhealth.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear Babyhealth.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                // If no app can take the intent, the exception is swallowed and the click does
                // nothing.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@babyhealth.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear Babyhealth.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backButton = (ImageView) findViewById(R.id.back);
        adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        // clicks on the ad close areas are consumed without any action
        adsCross1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        adsCross2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });
        // Routes the on-screen back image through onBackPressed, so it advances the same persisted
        // counter as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();

        initHelper.clear();

        // Ads are requested only while "check" is true; otherwise adViewTop and adViewBottom stay
        // null, which onDestroy checks for.
        if (paymentChecked) {
            adViewTop = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adBuilder = AppUtils.newAdRequestBuilder(adViewTop, View.GONE);
            AdRequest adRequest = adBuilder.build();
            adViewTop.loadAd(adRequest);
            adViewTop.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The AdView and its enclosing layout are both made visible, because the
                    // layout was hidden earlier in onCreate.
                    adViewTop.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adViewBottom = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adBuilder1 = AppUtils.newAdRequestBuilder(adViewBottom, View.GONE);
            AdRequest adRequest1 = adBuilder1.build();
            adViewBottom.loadAd(adRequest1);
            adViewBottom.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adViewBottom.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Releases image and ad resources, then clears the app cache directory on every destroy.
     */
    @Override
    public void onDestroy() {
        // Clearing the backgrounds drops this screen's references to the five large drawables.
        bannerImage1.setBackgroundResource(0);
        bannerImage2.setBackgroundResource(0);
        bannerImage3.setBackgroundResource(0);
        bannerImage4.setBackgroundResource(0);
        bannerImage5.setBackgroundResource(0);
        // Null checks are needed because the ad views are assigned only when ads were requested.
        if (adViewTop != null) adViewTop.destroy();
        if (adViewBottom != null) adViewBottom.destroy();
        super.onDestroy();

        try {
            // Deletes the cache directory and everything in it; a failure is only logged and does
            // not stop the teardown.
            deleteRecursively(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always raises a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth first, because File.delete fails on a directory that still has entries. For
     * cache/a/b.txt it deletes b.txt, then a, then cache. It returns false at the first failure
     * without trying the remaining siblings, and also for null or a path that is neither a file
     * nor a directory.
     */
    static public boolean deleteRecursively(File fileFolder) {
        if (fileFolder != null && fileFolder.isDirectory()) {
            String[] children = fileFolder.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(fileFolder, children[i]));
                if (!success) {
                    return false;
                }
            }
            return fileFolder.delete();
        } else if (fileFolder != null && fileFolder.isFile()) {
            return fileFolder.delete();
        } else {
            return false;
        }
    }

    /**
     * Re-reads the lock, payment and back-press values each time the screen becomes visible, so
     * changes saved by other screens update the cached fields. The button images and ads set up in
     * onCreate are not redone here.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref",
                MODE_PRIVATE);

        // Falls back to the in-memory count if the key is missing, so an unsaved count is not
        // reset to 0.
        backPressCount = myPrefs
                .getInt("key", backPressCount);

        myPrefs1 = getSharedPreferences("my pref1",
                MODE_PRIVATE);

        int ads = myPrefs1
                .getInt("ads", 0);
        super.onStart();
    }
}
