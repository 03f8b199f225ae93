/*
 * Shows a botulism diagnosis screen with ads and two copies of a button bar for ordering,
 * consulting, contacting support and unlocking pro features, and handles in-app purchase results.
 * onCreate reads flags from several SharedPreferences files, wires both button bars to the same
 * actions, opens a BillingClient with this activity as its purchase listener, and loads the two
 * banner ads only while the "check" flag is true. The order and consult buttons, and the unlock
 * buttons while locked, only record pendingAction. onPurchasesUpdated later reads pendingAction to
 * decide which stored flag or order record to update. onBackPressed counts exits and shows a
 * rating dialog on the third.
 */
package com.example.barun.babyappalinone.Botulism;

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

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.purchase.listeners.DiagnosisEmailClickListener;
import app.purchase.listeners.DiagnosisRateClickListener;
import app.purchase.listeners.DiagnosisResetClickListener;
import app.purchase.listeners.DiagnosisSetupListener;
import app.purchase.listeners.OrderStatusHandler;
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

public class diagnosis extends Activity implements PurchasesUpdatedListener {

    /**
     * paymentChecked mirrors "check" in the "payment" file and defaults to true, which keeps the
     * ads on; locked mirrors "lock" in the "pro" file, also true by default, and false means the
     * unlock buttons open AllProfeatures instead of recording a purchase.
     */
    public boolean paymentChecked,locked;
    public SharedPreferences infoPrefs,paymentPrefs, proPrefs,adPrefs ;
    public BillingClient billingClient;

    public SharedPreferences myPrefs;
    public AlertDialog rateUsDialog;
    /**
     * Persisted back-press counter under "key" in "MyPref"; it climbs 0, 1, 2, 3 and stays at 3,
     * the value that shows the rating dialog.
     */
    public int rateCount;
    // 1 = unlock pro, 2 = remove ads, 3 = dietitian consultation, 4 = diet chart order
    public int pendingAction;
    /**
     * Order id taken from the first queried purchase in onPurchasesUpdated, and also loaded from
     * the "dietitian" entry at startup.
     */
    public String dietitianOrderNumber;
    /**
     * Emptied once in onCreate before any ad loads.
     */
    public MemoryCache billingHelper = new MemoryCache();
    public LinearLayout adsCrossLayout1,adsCrossLayout2;
    public LinearLayout adsLayout1,adsLayout2;


    public AdView adView1;
    public AdView adView2;

    /**
     * Each action exists twice, once in each included button bar (include and include1), and both
     * copies get the same behaviour.
     */
    public Button orderButton, consultButton, contactUsButton, unlockProButton;
    public Button orderButton2, consultButton2, contactUsButton2, unlockProButton2;
    public ImageView promoImage, subImage, backImage, headerImage;

    @Override
    public void onBackPressed() {
        SharedPreferences.Editor editor1;
        // Each branch raises the counter by one and writes it back at once, so the count carries
        // across visits; with a fresh install the first three exits store 1, 2 and 3.
        if (rateCount == 0) {
            rateCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            editor1 = myPrefs.edit();
            editor1.putInt("key", rateCount);
            editor1.apply();
        } else if (rateCount == 1) {
            rateCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            editor1 = myPrefs.edit();
            editor1.putInt("key", rateCount);
            editor1.apply();
        } else if (rateCount == 2) {
            rateCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            editor1 = myPrefs.edit();
            editor1.putInt("key", rateCount);
            editor1.apply();
        }
        // From 3 on, every back press shows the dialog instead of closing, because no branch above
        // changes a value of 3.
        if (rateCount == 3) {
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            rateUsDialog.setCancelable(false);

            rateUsDialog.setTitle("");
            Button bawesome = rateUsDialog.findViewById(R.id.bawesome);
            Button breason = rateUsDialog.findViewById(R.id.breason);
            Button blater = rateUsDialog.findViewById(R.id.blater);
            // The three buttons hand their clicks to listener classes that receive this activity;
            // since setCancelable(false) blocks back and outside taps, leaving the dialog depends
            // on those listeners.
            bawesome.setOnClickListener(new DiagnosisRateClickListener(this));
            blater.setOnClickListener(new DiagnosisResetClickListener(this));
            breason.setOnClickListener(new DiagnosisEmailClickListener(this));
        } else {
            // Below 3 the press just closes the screen after the count is saved.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dagnosis_botulism);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // A missing "check" entry reads as true, so ads show until a purchase stores false.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // rateCount is still 0 here on a new instance, so a missing entry reads as 0.
        rateCount = myPrefs.getInt("key", rateCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads;
        ads=adPrefs.getInt("ads",0);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        // The buttons are looked up inside their include containers, because the two bars would
        // otherwise share view ids.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton2 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        infoPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianOrderNumber = infoPrefs.getString("dietitian", "");
        String dietitianOrderInfo = infoPrefs.getString("info", "");
        String dietChartOrderNumber = infoPrefs.getString("diet.chart", "");
        String dietChartOrderInfo = infoPrefs.getString("info1", "");

        // The unlock buttons show a "go to pro" image once unlocked and the unlock image while
        // locked; this runs only in onCreate, so a later change to locked does not redraw them.
        if (locked == false)
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        else
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        if (locked == false)
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        else
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        // Purchase updates come back to onPurchasesUpdated on this activity; pending purchases are
        // enabled on the builder before it is built.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // The connection is asynchronous, and its result goes to DiagnosisSetupListener, which
        // receives this activity.
        billingClient.startConnection(new DiagnosisSetupListener(this));
        // These handlers launch no purchase flow; they only set pendingAction to 3 (dietitian
        // consultation) so that a later onPurchasesUpdated knows which record to write.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(diagnosis.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }                }
        });
        consultButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(diagnosis.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }                }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(diagnosis.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }                }
        });
        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(diagnosis.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }                }
        });
        // While locked, a tap records pendingAction 1; once unlocked it opens the pro feature list
        // instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(diagnosis.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }                    }
                if (!locked) {
                    Intent intent = new Intent(diagnosis.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(diagnosis.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }                    }
                if (!locked) {
                    Intent intent = new Intent(diagnosis.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        // ACTION_SENDTO with a bare mailto URI restricts the chooser to mail apps, and the subject
        // and body carry the app name from resources.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:")); // only email apps should handle this
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder().append("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                i.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                // A missing mail app throws ActivityNotFoundException, which is caught here and
                // ignored, so the tap then does nothing.
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });
        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:")); // only email apps should handle this
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder().append("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                i.putExtra(Intent.EXTRA_TEXT, "Dear helpdesk.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);
        headerImage = findViewById(R.id.image1);
        headerImage.setBackgroundResource(R.drawable.image16_botulism);
        adsCrossLayout1 = findViewById(R.id.AdsCross1);
        adsCrossLayout2 = findViewById(R.id.AdsCross2);
        adsLayout1 = findViewById(R.id.linearads1);
        adsLayout2 = findViewById(R.id.linearads2);
        // Both ad containers start hidden so they take no space unless an ad actually loads.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2.setVisibility(View.GONE);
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
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        billingHelper.clear();
        // Ads are requested only while paymentChecked is true; once a remove-ads purchase stores
        // false, the views are never looked up, and adView1 and adView2 stay null.
        if (paymentChecked) {
            adView1 = findViewById(R.id.adView1);
            adView1.setVisibility(View.GONE);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            adView1.loadAd(adRequest);
            // The listener reveals the ad and its container only after a successful load, so a
            // failed request leaves both hidden.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = findViewById(R.id.adView2);
            adView2.setVisibility(View.GONE);
            AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
            AdRequest adRequest2 = adRequestBuilder1.build();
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

    @Override
    public void onDestroy() {
        // The null checks cover the case where ads were never requested; the ad views are
        // destroyed before the activity itself.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Clearing the header background after teardown lets its drawable be released with the
        // activity.
        headerImage.setBackgroundResource(0);
        try {
            // The whole cache directory is removed, and any exception is only logged so the rest
            // of teardown still runs.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
        } catch (Exception e) {
            Log.d("Exception: ", e + "Constraints");
        }
    }

    /**
     * Deletes depth-first, since a directory can only be removed once empty. It stops at the first
     * child that fails and returns false, leaving the remaining entries. A null or nonexistent
     * path, being neither file nor directory, also gives false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                boolean result = deleteRecursive(new File(fileOrDirectory, child));
                if (!result) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }
        if (fileOrDirectory != null && fileOrDirectory.isFile())
            return fileOrDirectory.delete();
        return false;
    }

    /**
     * The lock, payment and rating values are read again on every start, so changes saved while
     * the activity was stopped, for example by a purchase, are seen; the ads value is read into a
     * local that is not used.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        rateCount = myPrefs.getInt("key", rateCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads;
        ads = adPrefs.getInt("ads", 0);
        super.onStart();
    }

    /**
     * Three outcomes are told apart: OK applies the pending action, navigates home and consumes
     * each purchase; USER_CANCELED does nothing; ITEM_ALREADY_OWNED applies the same pending
     * action without navigating or consuming.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // The order id comes from the purchases cached by the billing client, not from the
            // purchases argument, and only the first entry is read.
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            dietitianOrderNumber = purchasesResult.getPurchasesList().get(0).getOrderId();
            String dietitianOrderInfo = purchasesResult.getPurchasesList().get(0).getOrderId();
            // pendingAction picks the effect: 2 stores "check" as false to stop ads, 1 stores
            // "lock" as false to unlock pro, 3 saves the order id with a message in the "ashish"
            // file, and 4 writes empty diet chart entries into "sampleuser"; any other value
            // changes nothing.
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
                // The order number and this instruction are saved together under "dietitian" and
                // "info" for display elsewhere.
                String dietitianMessage = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                SharedPreferences.Editor infoEditor = infoPrefs.edit();
                AppUtils.putStrings(infoEditor, "dietitian", dietitianOrderNumber, "info", dietitianMessage);
                dietitianOrderNumber = infoPrefs.getString("dietitian", " ");
                dietitianOrderInfo = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                String dietChartOederNumber = "";
                String dietChartOrderInfo = "";
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", dietChartOederNumber, "info1", dietChartOrderInfo);
                dietChartOederNumber = myPrefs.getString("diet.chart", "");
                dietChartOrderInfo = myPrefs.getString("info1", "");
            }

            // finish() only marks the activity for closing, so MainActivity still starts and the
            // consume loop below still runs.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Only purchases in PURCHASED state are consumed; consuming lets the same in-app item
            // be bought again, and OrderStatusHandler receives each consume result.
            for (Purchase purchase : purchases) {
                switch (purchase.getPurchaseState()) {
                    case Purchase.PurchaseState.PURCHASED:
                        String purchaseToken = purchase.getPurchaseToken();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // The token identifies the purchase to consume; a null token is rejected
                        // before the call.
                        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                        OrderStatusHandler consumeResponseListener = new OrderStatusHandler(this);
                        billingClient.consumeAsync(consumeParams, consumeResponseListener);
                        break;
                    default:
                }
            }

        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            // Same state updates as the OK branch, so a repeat purchase attempt for an owned item
            // still unlocks or removes ads.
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
                String dietitianMessage = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                SharedPreferences.Editor infoEditor = infoPrefs.edit();
                AppUtils.putStrings(infoEditor, "dietitian", dietitianOrderNumber, "info", dietitianMessage);
                dietitianOrderNumber = infoPrefs.getString("dietitian", " ");
                String dietitianOrderInfo = myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {
                String dietChartOederNumber = "";
                String dietChartOrderInfo = "";
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", dietChartOederNumber, "info1", dietChartOrderInfo);

                dietChartOederNumber = myPrefs.getString("diet.chart", "");
                dietChartOrderInfo = myPrefs.getString("info1", "");

            }
        }
    }
}
