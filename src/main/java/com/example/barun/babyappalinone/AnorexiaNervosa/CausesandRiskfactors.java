/*
 * Shows a fixed page of three images and wires in-app billing, banner ads, a rate-us dialog and an
 * email link. Button taps set pendingAction, and the billing library later calls
 * onPurchasesUpdated, whose branch on that code updates the payment, pro or dietitian preferences
 * and mirrors them in fields. The paymentCheck and proLocked flags are read in onCreate and decide
 * whether ads load and which artwork and action the unlock buttons get. backPressCount is kept in
 * preferences across launches, so the rate-us dialog appears on the third back press over separate
 * visits. onDestroy releases ads, images and the cache directory.
 */
package com.example.barun.babyappalinone.AnorexiaNervosa;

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
import app.dialog.action.CausesAppLinkListener;
import app.dialog.action.CausesPurchaseListener;
import app.dialog.action.CausesStateListener;
import app.dialog.action.CausesResetListener;
import app.dialog.action.CausesEmailListener;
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

/**
 * The activity registers itself as the billing client's purchase listener, so purchase results
 * come back to onPurchasesUpdated on this instance.
 */
public class CausesandRiskfactors extends Activity implements PurchasesUpdatedListener {
    /**
     * Loaded from the "ashish" preferences under "dietitian" in onCreate; the OK billing branch
     * replaces it with the order id of the first queried purchase.
     */
    public String dietitianInfo;
    // 1 = unlock pro, 2 = payment (ads), 3 = dietitian consultation, 4 = diet chart order
    public int pendingAction;
    /**
     * Read from "pro"/"lock" with default true; true gives the unlock artwork and makes the unlock
     * buttons record code 1, false sends them to AllProfeatures.
     */
    public boolean proLocked;
    /**
     * Persisted in "MyPref" under "key" and only climbs from 0 up to 3.
     */
    public int backPressCount;
    public Button orderButton, consultButton, contactUsButton, unlockProButton;
    public Button orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    public LinearLayout adsCrossLayout1, adsCrossLayout3, adsLayout1, adsLayout3;
    public AdView topAdView, bottomAdView;
    public AlertDialog rateDialog;
    public BillingClient billingClient;
    public ImageView firstImage, secondImage, thirdImage;
    public SharedPreferences infoPrefs, myPrefs, paymentPrefs, proPrefs;
    /**
     * Read from "payment"/"check" with default true; while true, onCreate requests both banner
     * ads.
     */
    public Boolean paymentCheck;
    public ImageView promoImage;
    public Context appContext = this;
    public MemoryCache cleanupHelper = new MemoryCache();

    /**
     * Deletes depth-first and returns false at the first child that can't be removed, so an error
     * leaves the rest of the tree in place. For a directory holding file a and subdirectory b with
     * file c, it deletes a, then c, then b, then the directory.
     */
    public static boolean deleteDirectory(File path) {
        if (path != null && path.isDirectory()) {
            String[] children = path.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(path, children[i]));
                if (!success) {
                    return false;
                }
            }
            // Runs only after every child is gone, because File.delete fails on a non-empty
            // directory.
            return path.delete();
        } else if (path != null && path.isFile()) {
            return path.delete();
        } else {

            // A null path or one that is neither file nor directory, such as a missing path,
            // reports failure.
            return false;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // Only OK and ITEM_ALREADY_OWNED are handled; any other code, such as a cancelled
        // purchase, leaves all state untouched.
        int responseCode = billingResult.getResponseCode();

        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                // Re-queries owned in-app purchases instead of using the list passed in; the order
                // id and SKU come from that list's first entry.
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

                dietitianInfo = purchasesResult.getPurchasesList().get(0).getOrderId();
                String sku_phone_consulting = purchasesResult.getPurchasesList().get(0).getSku();
                // Code 2 clears the payment flag, code 1 clears the pro lock, code 3 stores the
                // order id with a message, code 4 stores empty diet-chart values. Each flag
                // changes in preferences and in its field, so both this instance and later
                // launches see it.
                if (pendingAction == 2) {
                    // The guard means the preference is written only while the flag is still set,
                    // so a repeat result writes nothing.
                    if (paymentCheck) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentCheck = false;
                    }
                } else if (pendingAction == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    // Writes "dietitian" as the order id and "info" as the instruction text
                    // through infoPrefs' editor, then reads "dietitian" back into the field.
                    AppUtils.putStrings(infoPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianInfo = infoPrefs.getString("dietitian", " ");
                    String isi = myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    // Code 4 writes empty strings for "diet.chart" and "info1" into the
                    // "sampleuser" preferences file.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String order1 = myPrefs.getString("diet.chart", "");
                    String isi1 = myPrefs.getString("info1", "");

                }

                // finish only schedules teardown, so the following lines still run: MainActivity
                // starts and the consume loop still runs in this call.
                finish();

                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Walks the purchases handed to the callback; only PURCHASED entries are consumed,
                // so pending ones are left alone.
                for (Purchase purchases2 : purchases) {

                    if (purchases2.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        // Consume the purchase so it can be bought again

                        String purchaseToken = purchases2.getPurchaseToken();
                        // A missing token throws and ends the loop, so later purchases in the list
                        // are not consumed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                        CausesStateListener listener = new CausesStateListener(this);
                        // Consumption is asynchronous; its outcome goes to CausesStateListener,
                        // which is given this activity.
                        billingClient.consumeAsync(params, listener);

                    }
                }
                break;

            // Repeats the same flag updates without re-querying, finishing or consuming, so code 3
            // stores whatever dietitianInfo already held, usually the value loaded in onCreate.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                if (pendingAction == 2) {
                    if (paymentCheck) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentCheck = false;
                    }
                } else if (pendingAction == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    AppUtils.putStrings(infoPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianInfo = infoPrefs.getString("dietitian", " ");
                    String isi = myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String order1 = myPrefs.getString("diet.chart", "");
                    String isi1 = myPrefs.getString("info1", "");

                }
                break;
        }

    }

    /**
     * Worked case: stored key 0, a press saves 1 and finishes; the next launch reads 1, a press
     * saves 2 and finishes; the launch after that reads 2, a press saves 3 and shows the dialog.
     * Once at 3, every later press shows it again.
     */
    public void onBackPressed() {
        SharedPreferences.Editor editor1;
        if (backPressCount == 0) {
            backPressCount = 1;
            // apply writes asynchronously, so the next launch may read the stored value as long as
            // the write finishes first.
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            editor1 = myPrefs.edit();
            editor1.putInt("key", backPressCount);
            editor1.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            editor1 = myPrefs.edit();
            editor1.putInt("key", backPressCount);
            editor1.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            editor1 = myPrefs.edit();
            editor1.putInt("key", backPressCount);
            editor1.apply();
        }
        // True both right after the step from 2 and when the count was already 3.
        if (backPressCount == 3) {
            // show comes before setContentView because an AlertDialog builds its own content the
            // first time it is shown, which would replace a layout set earlier.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back and outside taps don't close it; only the three buttons'
            // listeners act.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button bawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button breason = (Button) rateDialog.findViewById(R.id.breason);
            Button blater = (Button) rateDialog.findViewById(R.id.blater);
            // Each listener is handed the activity so it can act on it.
            bawesome.setOnClickListener(new CausesAppLinkListener(this));
            blater.setOnClickListener(new CausesResetListener(this));
            breason.setOnClickListener(new CausesEmailListener(this));

        } else {
            finish();
        }
    }

    /**
     * Preferences are read before the buttons get artwork, and the billing client is built and
     * connected before any button can set pendingAction.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_causesand_riskfactors);
        promoImage = (ImageView) findViewById(R.id.promo);
        firstImage = (ImageView) findViewById(R.id.image1);
        secondImage = (ImageView) findViewById(R.id.image2);
        thirdImage = (ImageView) findViewById(R.id.image3);

        firstImage.setBackgroundResource(R.drawable.causes_risks1);
        secondImage.setBackgroundResource(R.drawable.causes_risks2);
        thirdImage.setBackgroundResource(R.drawable.causes_risks3);
        getResources().getString(R.string.app_name);


        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentCheck = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The field's initial 0 is the default, so a first launch starts counting from 0.
        backPressCount = myPrefs.getInt("key", backPressCount);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        // Default true means a fresh install starts locked and shows ads.
        proLocked = proPrefs.getBoolean("lock", true);

        // The two included layouts carry matching button sets; each pair below gets the same
        // handler.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        infoPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianInfo = infoPrefs.getString("dietitian", "");
        String isi = infoPrefs.getString("info", "");
        String diet_chart_info = infoPrefs.getString("diet.chart", "");
        String isi1 = infoPrefs.getString("info1", "");
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // Passing this as listener ties purchase updates to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(CausesandRiskfactors.this)
                .setListener(this).enablePendingPurchases().build();


        //starting the connection
        CausesPurchaseListener listener1 = new CausesPurchaseListener(this);
        // Connection is asynchronous; CausesPurchaseListener receives the setup result.
        billingClient.startConnection(listener1);

        consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Only records code 3 for onPurchasesUpdated to act on; the catch shows a
                    // toast asking for an account.
                    pendingAction = 3;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(CausesandRiskfactors.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }

        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 3;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(CausesandRiskfactors.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }

        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Records code 4, which makes the billing callback write the empty diet-chart
                    // values.
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(CausesandRiskfactors.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }

        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(CausesandRiskfactors.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }

        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // When unlocked the tap skips billing and opens AllProfeatures; the else-if test
                // is just the opposite of the first.
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(CausesandRiskfactors.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (!proLocked) {
                    Intent i1 = new Intent(CausesandRiskfactors.this, AllProfeatures.class);
                    startActivity(i1);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(CausesandRiskfactors.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (!proLocked) {
                    Intent i1 = new Intent(CausesandRiskfactors.this, AllProfeatures.class);
                    startActivity(i1);
                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // SENDTO with a bare mailto URI limits choices to email apps; recipient, subject
                // and body go in extras, with the app name from resources.
                Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                String[] to = {"support@sampleco.example"};
                intent.putExtra(Intent.EXTRA_EMAIL, to);
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Sampleco.example Technical Support\n"
                        + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    // A missing email app is caught and ignored, so the tap just does nothing.
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }


        });
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                String[] to = {"support@sampleco.example"};
                intent.putExtra(Intent.EXTRA_EMAIL, to);
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Dear Sampleco.example Technical Support\n"
                        + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }


        });


        // Both ad wrappers start hidden; the close areas get handlers that do nothing.
        adsCrossLayout1 = findViewById(R.id.AdsCross1);
        adsCrossLayout3 = findViewById(R.id.AdsCross3);
        adsLayout1 = findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout3 = findViewById(R.id.linearads3);
        adsLayout3.setVisibility(View.GONE);
        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }

        });
        adsCrossLayout3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }

        });

        // Ads load only when paymentCheck was true at creation; clearing it in the billing
        // callback takes effect on the next onCreate.
        if (paymentCheck) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder1 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest1 = adRequestBuilder1.build();
            topAdView.loadAd(adRequest1);
            // The listener shows the AdView and its wrapper only after a successful load, so a
            // failed request leaves both hidden.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView3);
            AdRequest.Builder adRequestBuilder3 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest3 = adRequestBuilder3.build();
            bottomAdView.loadAd(adRequest3);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout3.setVisibility(View.VISIBLE);
                }
            });
        }

        // The promo image opens GiftActivity.
        promoImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent i1 = new Intent(CausesandRiskfactors.this, GiftActivity.class);
                startActivity(i1);

            }
        });
    }


    public void onDestroy() {
        // The null checks are needed because the ad views are assigned only when paymentCheck was
        // true.
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
        super.onDestroy();

        // Resetting backgrounds to 0 drops the references to the large image drawables.
        firstImage.setBackgroundResource(0);
        secondImage.setBackgroundResource(0);
        thirdImage.setBackgroundResource(0);
        try {
            // The result is ignored, and a partial delete stops at the first entry that can't be
            // removed.
            deleteDirectory(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        cleanupHelper.clear();
        try {
            // Any exception here goes to AppUtils.logException, so teardown never crashes on it.
            PurchaseApplication.initialize();

        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

}
