/*
 * Shows a screen of four HTML-formatted text blocks, two images, optional banner ads and one set
 * of action buttons that appears in two included layouts. Flags read from several
 * SharedPreferences files decide which image the unlock buttons show and whether ads load: "check"
 * in "payment", "lock" in "pro" and the back-press count in "MyPref". They are read in onCreate
 * and again in onStart. Button clicks record a pendingAction code, and the billing client created
 * in onCreate reports purchase results to onPurchasesUpdated. That method uses the code to clear a
 * flag or store dietitian text, then for code 0 returns to MainActivity and consumes matching
 * purchases. On destroy the ads and image backgrounds are released and the cache directory is
 * deleted.
 */
package com.example.barun.babyappalinone.Tetanus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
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
import app.purchase.ui2.NineRateClickListener;
import app.purchase.ui2.NineResetClickListener;
import app.purchase.ui2.NineFeedbackClickListener;
import app.purchase.ui2.NineBillingSetupListener;
import app.purchase.ui2.PurchaseResponseListener;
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
 * Passed as both context and purchase listener to BillingClientImpl in onCreate, so every purchase
 * result is delivered to onPurchasesUpdated on this instance.
 */
public class nine extends Activity implements PurchasesUpdatedListener {
    public TextView title, subtitle, subtitle2, subtitle2i;
    public Button orderButton, consultButton, contactUsButton, unlockProButton, orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    /**
     * lockEnabled mirrors "lock" in the "pro" preferences and checkPayment mirrors "check" in
     * "payment"; both default to true when the key is absent, and onPurchasesUpdated always clears
     * the field and the stored value together.
     */
    public boolean lockEnabled, checkPayment;
    /**
     * Set by the button handlers in onCreate: 1 for unlock pro, 3 for consult, 4 for order. It
     * starts at 0, which matches no branch in onPurchasesUpdated, so an update that arrives before
     * any click changes no flag.
     */
    public int pendingAction;
    public ImageView promoImage, subImage, backImage, nineOneImage, nineTwoImage;
    public String dietitianInfo;
    public BillingClient billingClient;
    public MemoryCache utils = new MemoryCache();
    public AdView topAdView, bottomAdView;
    /**
     * Stored under "key" in "MyPref" and reloaded in onCreate and onStart with the current field
     * as the default, so the count carries over between visits.
     */
    public int backCount;
    public SharedPreferences myPrefs, adPrefs, paymentPrefs, proPrefs, dietPrefs;
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    public AlertDialog alert;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            Purchase.PurchasesResult purchasesResult = billingClient.c(BillingClient.SkuType.INAPP);
            // The first element of the list returned by c(INAPP) supplies dietitianInfo; this
            // value is only persisted when pendingAction is 3.
            dietitianInfo = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            int i = pendingAction;
            // The pendingAction code picks one state change: 2 clears the payment check that gates
            // ads, 1 clears the pro lock, 3 stores dietitian text and 4 blanks the diet chart
            // entries.
            if (i == 2) {
                if (checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }
            } else if (i == 1) {
                if (lockEnabled) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    lockEnabled = false;
                }
            } else if (i == 3) {
                // Writes the dietitian value together with a fixed instruction text, then reads
                // "dietitian" back, so the field holds exactly what was stored.
                AppUtils.putStrings(dietPrefs.edit(),"dietitian",dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = dietPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (i == 4) {
                AppUtils.putStrings(dietPrefs,"diet.chart","","info1","");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }
            // finish only schedules the close, so the startActivity below and the consume loop
            // still run in this call; the user ends up on MainActivity after any update with code
            // 0.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            // Only purchases whose b() returns 1 are consumed, each through its own consumeAsync
            // call with a PurchaseResponseListener bound to this activity. A null token throws out
            // of the loop, so purchases later in the list are left unconsumed.
            for (Purchase next : list) {
                if (next.b() == 1) {
                    String purchaseToken = next.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    BillingClient billingClient2 = this.billingClient;
                    PurchaseResponseListener purchaseResponseListener = new PurchaseResponseListener(this);
                    billingClient2.consumeAsync(consumeParams, purchaseResponseListener);
                }
            }
        } else if (responseCode != 1) {
            // Code 7 applies the same per-action changes as code 0, but it does not refresh
            // dietitianInfo, navigate or consume. With pendingAction 3 it therefore stores
            // whatever dietitianInfo was loaded in onCreate.
            if (responseCode == 7) {
                int i2 = pendingAction;
                if (i2 == 2) {
                    if (checkPayment) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        checkPayment = false;
                    }
                } else if (i2 == 1) {
                    if (lockEnabled) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        lockEnabled = false;
                    }
                } else if (i2 == 3) {
                    AppUtils.putStrings(dietPrefs.edit(),"dietitian",dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianInfo = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");
                } else if (i2 == 4) {
                    AppUtils.putStrings(dietPrefs,"diet.chart","","info1","");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");
                }
            }
        }
    }

    // Deletes a file, or a directory with everything in it.
    public static boolean deleteRecursive(File file) {
        // Directories are emptied depth-first before removal. For example, a directory holding
        // file a and subdirectory b with file c is deleted in the order a, c, b, then the
        // directory itself.
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                // The first failed child stops the walk and returns false, leaving the remaining
                // children and this directory in place.
                if (!deleteRecursive(new File(file, children[i]))) {
                    return false;
                }
            }
            return file.delete();
        }
        if (file != null && file.isFile()) {
            return file.delete();
        }
        // A null file, or a path that is neither a file nor a directory, yields false.
        return false;
    }

    // Counts back presses; on the third one the rating dialog is shown instead of closing.
    @Override
    public void onBackPressed() {
        SharedPreferences.Editor e;
        // Each press raises the count by one up to 3 and saves it at once with apply. Because the
        // count is stored, presses add up across visits: a saved 2 plus one press gives 3 and
        // shows the dialog straight away.
        if (this.backCount == 0) {
            this.backCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            e = myPrefs.edit();
            e.putInt("key", backCount);
            e.apply();
        } else if (this.backCount == 1) {
            this.backCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            e = myPrefs.edit();
            e.putInt("key", backCount);
            e.apply();
        } else if (this.backCount == 2) {
            this.backCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            e = myPrefs.edit();
            e.putInt("key", backCount);
            e.apply();
        }
        // No branch above moves the count past 3, so once it is reached every later press shows
        // the dialog instead of finishing, unless the stored count is lowered elsewhere.
        if (this.backCount == 3) {
            this.alert = new AlertDialog.Builder(this).create();
            // show() comes before setContentView so the rateus layout replaces the content
            // AlertDialog builds when it is first shown. The three findViewById calls below depend
            // on that layout being installed.
            this.alert.show();
            this.alert.setContentView(R.layout.rateus);
            // Being non-cancelable, the dialog is not dismissed by back or an outside touch; only
            // the handlers on its three buttons can move on from it.
            this.alert.setCancelable(false);
            this.alert.setTitle("");
            Button awesome = (Button) this.alert.findViewById(R.id.bawesome);
            Button reason = (Button) this.alert.findViewById(R.id.breason);
            Button later = (Button) this.alert.findViewById(R.id.blater);
            awesome.setOnClickListener(new NineRateClickListener(this));
            later.setOnClickListener(new NineResetClickListener(this));
            reason.setOnClickListener(new NineFeedbackClickListener(this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine_tent);
        title = findViewById(R.id.tv91);
        // Html.fromHtml renders the markup stored in each string resource.
        title.setText(android.text.Html.fromHtml(getResources().getString(R.string.nine_tent)));
        subtitle = findViewById(R.id.tv91i);
        subtitle.setText(android.text.Html.fromHtml(getResources().getString(R.string.ninei_tent)));
        subtitle2 =findViewById(R.id.tv92);
        subtitle2.setText(android.text.Html.fromHtml(getResources().getString(R.string.nine1_tent)));
        subtitle2i = findViewById(R.id.tv92i);
        subtitle2i.setText(android.text.Html.fromHtml(getResources().getString(R.string.nine1i_tent)));
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // The default of true means that, with nothing stored, ads are loaded below.
        checkPayment = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backCount = myPrefs.getInt("key", backCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        lockEnabled = proPrefs.getBoolean("lock", true);
        // Both included layouts hold the same set of buttons under different ids, so each is
        // looked up inside its own include; each pair then gets identical handlers.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        dietitianInfo = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");
        // Once the lock has been cleared, both unlock buttons show the go-to-pro image instead of
        // the unlock image.
        if (!lockEnabled) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The client is built first and then handed a setup listener through e(...); purchase
        // results flow back through this activity as listener.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new NineBillingSetupListener(this));
        consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // These handlers only record pendingAction; nothing in them starts a purchase.
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(nine.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(nine.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(nine.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(nine.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // While the lock is set, a click records action 1; after it has been cleared, the
                // same click opens AllProfeatures instead.
                if (lockEnabled) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(nine.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!lockEnabled) {
                    Intent in = new Intent(nine.this, AllProfeatures.class);
                    startActivity(in);
                }
            }
        });
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (lockEnabled) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(nine.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!lockEnabled) {
                    Intent in = new Intent(nine.this, AllProfeatures.class);
                    startActivity(in);
                }
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI lets the chooser offer only email apps,
                // with recipient, subject (including the app name) and body prefilled. If no app
                // can take it, the exception is swallowed and the click does nothing.
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        nineOneImage = (ImageView) findViewById(R.id.image1);
        nineTwoImage = (ImageView) findViewById(R.id.image2);
        nineOneImage.setBackgroundResource(R.drawable.nineone_tent);
        nineTwoImage.setBackgroundResource(R.drawable.ninetwo_tent);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        // Both ad containers start hidden and only become visible in onAdLoaded, so a failed load
        // leaves no empty space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2.setVisibility(View.GONE);
        // The two close areas get handlers that do nothing when clicked.
        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });
        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


            }
        });
        promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent openGiftActivity = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(openGiftActivity);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Routing the back image through onBackPressed makes it count toward the rating
                // prompt just like the system back key.
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        utils.clear();
        // Ads are requested only while checkPayment is true. After a purchase update clears it,
        // the next onCreate skips loading, and topAdView and bottomAdView stay null.
        if (checkPayment) {
            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            topAdView.loadAd(new AdRequest(builder));
            topAdView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            bottomAdView.loadAd(new AdRequest(builder1));
            bottomAdView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Null checks cover the case where checkPayment was false at creation and no ad views were
        // assigned.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Clearing the backgrounds drops this activity's references to the two large drawables.
        nineOneImage.setBackgroundResource(0);
        nineTwoImage.setBackgroundResource(0);
        try {
            // The whole cache directory is deleted on every destroy; any exception is printed and
            // the rest of the teardown still runs.
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // Always ends in an exception, which is only logged.
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    @Override
    public void onStart() {
        // Re-reading on each start picks up changes written to these preferences while the
        // activity was stopped. Since onStart follows onCreate, the first launch reads them twice.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        lockEnabled = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backCount = myPrefs.getInt("key", backCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
