/*
 * Runs one pneumonia information screen that also sells in-app features through Play Billing and
 * shows banner ads until payment is recorded. onCreate reads several SharedPreferences files into
 * fields, wires two identical rows of buttons and starts the billing client connection. The order
 * buttons only set orderType, and onPurchasesUpdated later branches on that field to clear the
 * matching preference flag or store order details. onStart re-reads the same flags, and
 * onBackPressed counts back presses in a preference to decide between closing the screen and
 * showing a rating dialog.
 */
package com.example.barun.babyappalinone.Pnemonia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.diet.listeners4.BillingSetupListenerA;
import app.diet.listeners4.EmailFeedbackAlt2ClickListener;
import app.diet.listeners4.OpenAppLinkClickListener;
import app.diet.listeners4.PurchaseResponseHandlerA;
import app.diet.listeners4.ResetPrefAltClickListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;

import java.io.File;
import java.util.List;

public class pnemonia6 extends Activity implements  PurchasesUpdatedListener {
    /**
     * Each field holds a handle to a named preferences file: "MyPref" for the back-press count,
     * "pro" for the lock flag, "payment" for the ad flag and "ashish" for the consult order
     * details.
     */
    public SharedPreferences myPrefs, adPrefs, proPrefs, paymentPrefs, dietPrefs;
    public Button orderButton, consultButton, contactUsButton, unlockProButton, orderButton1, consultButton1, contactUsButton1, unlockProButton1;
    public ImageView promoImage, subImage, backImage;
    public AlertDialog rateDialog;
    public MemoryCache memoryCache = new MemoryCache();
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    /**
     * backCount mirrors the "key" value in MyPref and runs from 0 to 3; orderType is set by the
     * button handlers and read in onPurchasesUpdated to decide what a purchase unlocks.
     */
    public int backCount, orderType;
    /**
     * Created with this activity as the purchase listener, so onPurchasesUpdated receives every
     * purchase result for this client.
     */
    public BillingClient billingClient;
    public AdView topAdView, bottomAdView;
    public String dietitian;
    /**
     * locked mirrors "lock" in the pro file and paymentChecked mirrors "check" in the payment
     * file, both defaulting to true when unset; true means the feature is still locked or ads are
     * still shown.
     */
    public boolean locked, paymentChecked;


    /**
     * Handles the Play Billing purchase callback: on success it records what the chosen orderType
     * buys, goes back to MainActivity and consumes the purchases, and on an already-owned result
     * it applies the same record without leaving.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;

        // 0 is the Play Billing success code; 1 (user cancelled) is left empty, and 7 (item
        // already owned) repeats the unlock steps further down.
        if (responseCode == 0) {
            // Queries the "inapp" purchases again and takes the first entry into dietitian, so the
            // result must hold at least one entry or get(0) throws.
            Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
            dietitian = purchasesResult.a.get(0).a();
            String ss = purchasesResult.a.get(0).a();
            // Type 2 clears the ad flag, type 1 clears the pro lock, type 3 stores the order
            // number with a support note, and type 4 blanks the diet chart fields. Each flag is
            // written to preferences and to the field together so later code in this instance sees
            // the change.
            if (orderType == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (orderType == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (orderType == 3) {
                SharedPreferences.Editor edite = dietPrefs.edit();

                AppUtils.putStrings(edite, "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitian = dietPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");


            } else if (orderType == 4) {

                // Writes empty "diet.chart" and "info1" strings into the separate "sampleuser"
                // preferences file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                String chart = myPrefs.getString("diet.chart", "");
                String info1 = myPrefs.getString("info1", "");

            }
            // finish() only marks the activity for closing, so the intent below still starts and
            // the consume loop after it still runs in this call.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);


            // Consumes each purchase that passes the state check so the same in-app item can be
            // bought again; a null token stops the loop with an IllegalArgumentException.
            for (Purchase purchase : purchases) {
                // 1 = purchased
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // The token is placed directly into the params object, and
                    // PurchaseResponseHandlerA bound to this activity receives the consume result.
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    PurchaseResponseHandlerA responseHandler = new PurchaseResponseHandlerA(this);
                    billingClient.a(consumeParams, responseHandler);
                }
            }
        } else if (responseCode == 1) {

        } else if (responseCode == 7) {
            // Already-owned results unlock the same feature as a fresh purchase, but here the
            // activity stays open and nothing is consumed.
            if (orderType == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (orderType == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (orderType == 3) {
                SharedPreferences.Editor edite = dietPrefs.edit();

                AppUtils.putStrings(edite, "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitian = dietPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");

            } else if (orderType == 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");


                String chart = myPrefs.getString("diet.chart", "");
                String info1 = myPrefs.getString("info1", "");

            }
        }
    }


    /**
     * Counts back presses across visits in MyPref: for example, a stored 0 becomes 1 and the
     * screen closes, the next visit turns 1 into 2 and closes, and the third turns 2 into 3 and
     * shows the rating dialog.
     */
    @Override
    public void onBackPressed() {

        // Each step rewrites "key" with apply(), so the count survives the activity and is read
        // back in onCreate and onStart.
        if (backCount == 0) {
            backCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        } else if (backCount == 1) {
            backCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        } else if (backCount == 2) {
            backCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        }
        // Once backCount reaches 3, no branch above changes it, so every further back press shows
        // the dialog instead of finishing.
        if (backCount == 3) {


            // show() runs before setContentView because an AlertDialog installs its own content
            // when first shown, which would replace a layout set earlier.
            rateDialog = new  AlertDialog.Builder(this).create();


            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // With cancelling off, the back key and outside taps do not dismiss the dialog; only
            // the three buttons' listeners act on it.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button buttonawesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button buttonreason = (Button) rateDialog.findViewById(R.id.breason);
            Button buttonlater = (Button) rateDialog.findViewById(R.id.blater);

            // Each of the three dialog buttons gets a listener class bound to this activity: one
            // opens an app link, one resets a preference and one sends feedback by email.
            buttonawesome.setOnClickListener(new OpenAppLinkClickListener(this));

            //Cancel button click of custom layout
            buttonlater.setOnClickListener(new ResetPrefAltClickListener(this));
            buttonreason.setOnClickListener(new EmailFeedbackAlt2ClickListener(this));

        } else {
            finish();
        }
    }


    /**
     * Sets up the screen in this order: read preference flags, find the buttons in both included
     * layouts, set the pro button images, connect billing, attach click handlers, then load ads
     * only if paymentChecked is still true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.typesofpnemonia);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value, 0 for a new instance, is the default when "key" has never been
        // written.
        backCount = myPrefs.getInt("key", backCount);

        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads = adPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        View includedlayout = findViewById(R.id.include);
        orderButton = (Button) includedlayout.findViewById(R.id.order);
        consultButton = (Button) includedlayout.findViewById(R.id.consult);
        contactUsButton = (Button) includedlayout.findViewById(R.id.contact_us);
        unlockProButton = (Button) includedlayout.findViewById(R.id.unlock_pro);
        View includedlayout1 = findViewById(R.id.include1);
        orderButton1 = (Button) includedlayout1.findViewById(R.id.order1);
        consultButton1 = (Button) includedlayout1.findViewById(R.id.consult1);
        contactUsButton1 = (Button) includedlayout1.findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) includedlayout1.findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish",MODE_PRIVATE);
        dietitian = dietPrefs.getString("dietitian", "");
        String ss = dietPrefs.getString("info", "");

        String result = dietPrefs.getString("diet.chart", "");
        String result1 = dietPrefs.getString("info1", "");

        // An unlocked user sees the go-to-pro image and a locked user sees the unlock image, on
        // both copies of the button.
        if (!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }


        billingClient = new BillingClientImpl(null, true, this, this);
        // Starts the billing connection; BillingSetupListenerA receives the setup result with a
        // reference to this activity.
        billingClient.e(new BillingSetupListenerA(this));


        // The consult buttons only set orderType to 3, so a purchase update that arrives
        // afterwards is treated as a consult order.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    orderType = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(pnemonia6.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    orderType = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(pnemonia6.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The order buttons set orderType to 4, selecting the diet chart branch in
        // onPurchasesUpdated.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    orderType = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(pnemonia6.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    orderType = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(pnemonia6.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });


        // While locked, a tap marks the next purchase as the pro unlock (type 1); once unlocked,
        // the same button opens AllProfeatures instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) {
                    try {
                        orderType = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(pnemonia6.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (!locked) {
                    Intent intent = new Intent(pnemonia6.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) {
                    try {
                        orderType = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(pnemonia6.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (!locked) {
                    Intent intent = new Intent(pnemonia6.this, AllProfeatures.class);
                    startActivity(intent);

                }
            }
        });



        // Builds an email with the app name in the subject and a greeting in the body; if no app
        // can take the chooser, the ActivityNotFoundException is swallowed and nothing is shown.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babyhealth.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(getResources().getString(R.string.app_name)).toString());

                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear babyhealth.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");


                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@babyhealth.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(getResources().getString(R.string.app_name)).toString());

                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear babyhealth.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");


                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);

        subImage = (ImageView) findViewById(R.id.sub);

        backImage = (ImageView) findViewById(R.id.back);

        adsCrossLayout1 = findViewById(R.id.AdsCross1);
        adsCrossLayout2 = findViewById(R.id.AdsCross2);
        // Both ad containers start hidden and become visible only in onAdLoaded, so a failed or
        // skipped ad load leaves no empty space.
        adsLayout1 = findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = findViewById(R.id.linearads2);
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

        memoryCache.clear();
        // Ads are requested only while the payment flag is true; after a type 2 purchase clears
        // "check", later launches skip both ad views.
        if (paymentChecked) {
            topAdView = findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest request = new AdRequest(builder);
            topAdView.loadAd(request);

            // The listener is attached after loadAd, and when the ad arrives it shows both the
            // AdView and its surrounding container.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest request1 = new AdRequest(builder1);
            bottomAdView.loadAd(request1);
            bottomAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Releases both ad views before the superclass teardown, then empties the app cache directory
     * and runs further cleanup and logging.
     */
    @Override
    public void onDestroy() {

        // The null checks cover the case where paymentChecked was false and no ad views were
        // looked up.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        // Any exception from deleting the cache is printed and ignored so the remaining teardown
        // still runs.
        try {
            deleteRecursive(getCacheDir());

        }
        catch (Exception ignored) {
            ignored.printStackTrace();
        }
        AppUtils.cleanUp();

        // throw null raises a NullPointerException in every case, which the catch passes to
        // AppUtils.logException with the "Constraints" tag.
        try {
            PurchaseApplication.initialize();
            throw null;
        } catch (Exception e) {
            String str = "Exception: ";
            AppUtils.logException(str, e, "Constraints");
        }
    }
    /**
     * Deletes a file, or a directory with everything under it, returning true only if every delete
     * succeeded; null or a path that is neither file nor directory returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory)
    {
        // Children are deleted first, in the order list() returns them, because File.delete fails
        // on a directory that is not empty.
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list())
                if (!deleteRecursive(new File(fileOrDirectory, child)))
                    return false;
            // The first child that fails to delete stops the walk and returns false, leaving that
            // directory and any unvisited children in place.
            return fileOrDirectory.delete();
        }


        if (fileOrDirectory != null && fileOrDirectory.isFile())
            return fileOrDirectory.delete();
        return false;
    }


    /**
     * Refreshes the lock, payment and back-count fields from preferences on every start, so values
     * written since onCreate, for example after a purchase, reach onBackPressed and the button
     * handlers.
     */
    @Override
    public void onStart() {


        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The field's own value serves as the default, so an unset "key" leaves backCount as it
        // was.
        backCount = myPrefs.getInt("key", backCount);

        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int ads = adPrefs.getInt("ads", 0);


        // The superclass onStart is called only after the fields are refreshed.
        super.onStart();
    }
}
