/*
 * Shows a screen of five HTML-formatted string resources and three images, with two identical rows
 * of order, consult, unlock-pro and contact buttons, and two banner ads requested only while the
 * "check" flag of the "payment" preferences is true. The purchase buttons only record a code in
 * pendingAction, and onPurchasesUpdated later reads that code to decide which stored flag or
 * strings to change. proLocked, paymentChecked and visitCount mirror stored preferences: they are
 * loaded in onCreate and again in onStart. Back presses advance a persisted counter, and once it
 * reaches 3 a rating dialog opens instead of the screen closing.
 */
package com.example.barun.babyappalinone.Bronchitis;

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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.diet.listeners3.EmailFeedbackClick;
import app.diet.listeners3.ProductLoadListenerOne;
import app.diet.listeners3.ResultListenerOne;
import app.diet.listeners3.OneRateClickListener;
import app.diet.listeners3.OneResetClickListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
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
 * The activity is passed to its billing client and implements PurchasesUpdatedListener, so results
 * of purchases started with that client are handled in onPurchasesUpdated on this instance.
 */
public class OneActivity extends Activity implements PurchasesUpdatedListener {


    public ImageView backImage;
    public ImageView subImage;
    public ImageView promoImage;
    public ImageView imageOne;
    public ImageView imageTwo;
    public ImageView imageThree;

    /**
     * Cleared at the end of onCreate, right after the two garbage-collection requests.
     */
    public MemoryCache memoryCleaner = new MemoryCache();
    public Button consultButton, orderButton, unlockProButton, contactUsButton;
    public Button consultButton2, orderButton2, unlockProButton2, contactUsButton2;

    /**
     * File "payment", key "check", default true; backs paymentChecked.
     */
    public SharedPreferences paymentPrefs;
    /**
     * File "pro", key "lock", default true; backs proLocked.
     */
    public SharedPreferences proPrefs;
    public SharedPreferences adsPrefs;
    /**
     * File "MyPref", key "key"; holds the back-press counter that MyPreferences writes.
     */
    public SharedPreferences myPrefs;
    /**
     * Holds the strings "dietitian" (the order number), "info", "diet.chart" and "info1".
     */
    public SharedPreferences orderPrefs;


    public AlertDialog rateDialog;
    /**
     * Code of the last purchase-related button press: 1 from an unlock-pro button while locked, 3
     * from a consult button, 4 from an order button. It stays 0 until a button sets it, and 0
     * matches no branch in onPurchasesUpdated.
     */
    public int pendingAction;


    public BillingClient billingClient;

    /**
     * True until a purchase with pendingAction 2 clears it. While it is true at onCreate, both
     * banner ads are requested.
     */
    public boolean paymentChecked;
    /**
     * Chooses the unlock button drawable and whether that button records code 1 or opens
     * AllProfeatures.
     */
    public boolean proLocked;

    /**
     * Back-press counter that only moves 0 to 1 to 2 to 3 in this class; it is saved after each
     * step so it carries across launches.
     */
    public int visitCount;

    public LinearLayout adsCrossOne, adsCrossTwo;
    public LinearLayout adsContainerOne, adsContainerTwo;
    public String orderNumber;

    public TextView textOne, textTwo, textTwoInfo, textOneInfo, textOneExtra;

    public AdView adViewTop, adViewBottom;

    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        // The int read from the result is checked for 0, 1 and 7. Any other value falls through
        // with no change at all.
        int responseCode1 = responseCode.a;

        if (responseCode1 == 0) {

            // get(0) below needs this "inapp" query to return at least one purchase. The same
            // value is taken from it twice, once into the field and once into a local.
            Purchase.PurchasesResult queryPurchase = billingClient.c("inapp");
            List<Purchase> queryPurchases = queryPurchase.a;

            orderNumber = queryPurchases.get(0).a();
            String orderId = queryPurchases.get(0).a();

            // Each flag is written only while it is still set, so a repeated callback does not
            // write the preference again. The stored value and the field are changed together so
            // they stay in step.
            if (pendingAction == 1) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 3) {

                String messageToSend = "you need to email this order number to our support team.Please press following Button to send us your order number :-";

                // Saves the current orderNumber and the message under "dietitian" and "info", then
                // reads the order number back from the same file.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", messageToSend);

                orderNumber = orderPrefs.getString("dietitian", " ");
                String messageToEmail = myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {

                // Writes empty strings to "diet.chart" and "info1" in the "sampleuser" preference
                // file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                String orderToEmail1 = myPrefs.getString("diet.chart", "");
                String messageToSend1 = myPrefs.getString("info1", "");
            }
            // finish() only schedules the close, so MainActivity is started and the consume loop
            // below still runs in this call.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            // Assumes purchases is non-null whenever the result was 0.
            for (Purchase purchase : purchases) {

                // 1: purchased
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    // A null token ends the loop with this exception, so any later purchases in
                    // the list are not consumed.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    // ResultListenerOne is built with this activity and receives the result of the
                    // consume request.
                    ResultListenerOne listener = new ResultListenerOne(this);

                    billingClient.consumeAsync(consumeParams, listener);
                }
            }

        } else if (responseCode1 == 1) {
            // user canceled: nothing to do
        } else if (responseCode1 == 7) {
            // item already owned

            if (pendingAction == 1) {
                // Same flag and string updates as the first branch, but without the re-query, the
                // consume loop or the switch to MainActivity, so the screen stays open.
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 3) {

                String messageToSend = "you need to email this order number to our support team.Please press following Button to send us your order number :-";

                // Here orderNumber is whatever the field already holds: the value loaded from
                // "dietitian" in onCreate, or one set by an earlier callback.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", messageToSend);

                orderNumber = orderPrefs.getString("dietitian", " ");
                String messageToEmail = myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                String orderToEmail1 = myPrefs.getString("diet.chart", "");
                String messageToSend1 = myPrefs.getString("info1", "");
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Trace from a stored 0: the first press saves 1 and finishes, the next launch's press
        // saves 2 and finishes, the third saves 3 and shows the dialog. At 3 no branch matches, so
        // every later press shows the dialog until "key" is rewritten elsewhere.
        if (visitCount == 0) {
            visitCount = 1;
            // Saving before finish() lets the next onCreate or onStart read the new count.
            MyPreferences();

        } else if (visitCount == 1) {
            visitCount = 2;
            MyPreferences();

        } else if (visitCount == 2) {
            visitCount = 3;
            MyPreferences();
        }
        if (visitCount == 3) {
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            // The layout is set after show(), so the rateus view replaces the content the dialog
            // installs when it is shown.
            rateDialog.setContentView(R.layout.rateus);
            // Back and outside touches cannot dismiss the dialog; only the three buttons'
            // listeners below can act on it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button like = (Button) rateDialog.findViewById(R.id.bawesome);
            Button neverLike = (Button) rateDialog.findViewById(R.id.breason);
            Button sureLike = (Button) rateDialog.findViewById(R.id.blater);
            // Each listener gets this activity, which gives it access to rateDialog and the
            // preferences.
            like.setOnClickListener(new OneRateClickListener(this));
            sureLike.setOnClickListener(new OneResetClickListener(this));
            neverLike.setOnClickListener(new EmailFeedbackClick(this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_bron);

        textTwoInfo =(TextView) findViewById(R.id.tv12i);
        // Html.fromHtml renders the markup stored in the string resource instead of showing the
        // tags.
        textTwoInfo.setText(Html.fromHtml(getResources().getString(R.string.bron_one2i)));

        textOneInfo =(TextView) findViewById(R.id.tv1i);
        textOneInfo.setText(Html.fromHtml(getResources().getString(R.string.bron_onei)));

        textOne = (TextView) findViewById(R.id.tv1);
        textOne.setText(Html.fromHtml(getResources().getString(R.string.bron_one)));

        textOneExtra = (TextView) findViewById(R.id.tv11);
        textOneExtra.setText(Html.fromHtml(getResources().getString(R.string.bron_one1)));

        textTwo = (TextView) findViewById(R.id.tv12);
        textTwo.setText(Html.fromHtml(getResources().getString(R.string.bron_one2)));

        paymentPrefs = getSharedPreferences("payment", 0);
        // The true defaults mean a fresh install shows ads and treats the pro features as locked.
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", 0);
        // The default is the field itself, which is 0 on a new instance.
        visitCount = myPrefs.getInt("key", visitCount);

        adsPrefs = getSharedPreferences("my pref1", 0);
        int ads = adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);


        // buttons of the two included layouts
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        // Each row of buttons lives in its own included layout, so each button is found inside its
        // include. The second row uses ids ending in 1.
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs = getSharedPreferences("ashish", 0);
        // Only orderNumber is kept; the other three values are read into locals.
        orderNumber = orderPrefs.getString("dietitian", "");
        String messageToEmail = orderPrefs.getString("info", "");
        String product = orderPrefs.getString("diet.chart", "");
        String info = orderPrefs.getString("info1", "");


        // An unlocked state shows the go-to-pro drawable; a locked state shows the unlock drawable
        // on both rows.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }

        // The activity is passed for both of the last two arguments.
        billingClient = new BillingClientImpl(null, true, this, this);

        billingClient.e(new ProductLoadListenerOne(this));


        consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                {
                    try {
                        // The click only records code 3; the order strings are saved later, when a
                        // purchase result arrives while this code is set.
                        pendingAction = 3;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        consultButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                {
                    try {
                        pendingAction = 3;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                {
                    try {
                        // Records code 4, which makes the next successful purchase result clear
                        // "diet.chart" and "info1".
                        pendingAction = 4;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });

        orderButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                {
                    try {
                        pendingAction = 4;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Locked: records code 1 for the next purchase result. Unlocked: opens
                    // AllProfeatures. Both checks read proLocked at the time of the click.
                    if (proLocked)
                        pendingAction = 1;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

                if (!proLocked) {
                    Intent intent = new Intent(OneActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (proLocked)
                        pendingAction = 1;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(OneActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
                if (!proLocked) {
                    Intent intent = new Intent(OneActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }

            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                {
                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
                    // address, subject and body are passed as extras.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                    try {
                        // If no activity can take the chooser, the ActivityNotFoundException is
                        // swallowed and the click does nothing.
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                }
            }
        });

        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appmaker.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Appmaker.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        imageOne = (ImageView) findViewById(R.id.image1);
        imageTwo = (ImageView) findViewById(R.id.image2);
        imageThree = (ImageView) findViewById(R.id.image3);

        imageOne.setBackgroundResource(R.drawable.oneone);
        imageTwo.setBackgroundResource(R.drawable.onetwo);
        imageThree.setBackgroundResource(R.drawable.onethree);

        adsCrossOne = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossTwo = (LinearLayout) findViewById(R.id.AdsCross2);

        adsContainerOne = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only from onAdLoaded below.
        adsContainerOne.setVisibility(View.GONE);

        adsContainerTwo = (LinearLayout) findViewById(R.id.linearads2);
        adsContainerTwo.setVisibility(View.GONE);

        adsCrossOne.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                {
                }
            }
        });


        adsCrossTwo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                {
                }
            }
        });


        promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // The promo image opens GiftActivity without closing this screen.
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);


            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Goes through the same counting and rating-dialog path as the hardware back key.
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        memoryCleaner.clear();

        // Read only here in onCreate, so ads are requested only when payment was still unchecked
        // at creation time.
        if (paymentChecked) {
            adViewTop = (AdView) findViewById(R.id.adView1);

            AdRequest.Builder builderTop = AppUtils.newAdRequestBuilder(adViewTop, View.GONE);
            AdRequest requesterTop = new AdRequest(builderTop);

            adViewTop.loadAd(requesterTop);

            // The listener is set after loadAd. The ad view and its container become visible only
            // on a successful load, so a failed load leaves the container hidden.
            adViewTop.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adViewTop.setVisibility(View.VISIBLE);
                    adsContainerOne.setVisibility(View.VISIBLE);
                }
            });

            adViewBottom = (AdView) findViewById(R.id.adView2);

            AdRequest.Builder builderBottom = AppUtils.newAdRequestBuilder(adViewBottom, View.GONE);
            AdRequest requesterBottom = new AdRequest(builderBottom);

            adViewBottom.loadAd(requesterBottom);

            adViewBottom.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adViewBottom.setVisibility(View.VISIBLE);
                    adsContainerTwo.setVisibility(View.VISIBLE);
                }
            });
        }


    }


    @Override
    public void onDestroy() {
        // The null checks are needed because the ad views are assigned only when paymentChecked
        // was true in onCreate.
        if (adViewTop != null) adViewTop.destroy();
        if (adViewBottom != null) adViewBottom.destroy();
        super.onDestroy();

        // Setting resource 0 removes the background drawables from the three image views.
        imageOne.setBackgroundResource(0);
        imageTwo.setBackgroundResource(0);
        imageThree.setBackgroundResource(0);


        try {
            // Tries to empty the app's cache directory. A false result is ignored and only thrown
            // exceptions are logged.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;

        } catch (Exception e) {

            // The exception is logged with the message prefix "Exception: " and the tag
            // "Constraints".
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }


    /**
     * Deletes depth-first: every child is deleted before its directory. For example, a directory
     * holding one file and one empty subdirectory loses the file, then the subdirectory, then
     * itself. The first failed delete returns false at once and leaves the remaining entries in
     * place. A null or missing path returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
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


    /**
     * Re-fetches "MyPref" and saves the current visitCount under "key". apply() updates the
     * in-memory copy at once and writes to disk in the background.
     */
    public void MyPreferences() {
        myPrefs = getSharedPreferences("MyPref", 0);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt("key", visitCount);
        editor.apply();

    }

    @Override
    public void onStart() {


        // Reloads the flags each time the activity becomes visible, so values changed while it was
        // stopped reach the fields. The button drawables chosen in onCreate are not redrawn here.
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", 0);
        visitCount = myPrefs.getInt("key", visitCount);

        adsPrefs = getSharedPreferences("my pref1", 0);
        int ads = adsPrefs.getInt("ads", 0);

        // super.onStart() runs only after the fields are refreshed.
        super.onStart();

    }


}
