/*
 * Shows one asthma tips screen with a header image, two banner ads, a Play Billing purchase
 * callback, and two sets of order, consult, contact and unlock buttons whose handlers are
 * identical. onCreate reads flags from several SharedPreferences files, picks the unlock button
 * artwork from the pro lock flag and wires the buttons. Most of those buttons only record a
 * pendingAction code. When the billing client reports a purchase result, onPurchasesUpdated uses
 * that stored code to choose which flag or order record to persist, so pendingAction must be set
 * before the result arrives. Back presses are counted across visits in preferences, and the third
 * one opens a rating dialog instead of closing the screen.
 */
package com.example.barun.babyappalinone.Asthma;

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
import android.widget.Toast;

import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.purchase.ui3.Asthma8DismissListener;
import app.purchase.ui3.Asthma8FeedbackMailListener;
import app.purchase.ui3.Asthma8RateLinkListener;
import app.purchase.ui3.AsthmaBillingSetupListener;
import app.purchase.ui3.PurchaseStateListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * Implements PurchasesUpdatedListener, so purchase results for this screen are handled in
 * onPurchasesUpdated below.
 */
public class asthma8 extends Activity implements PurchasesUpdatedListener {

    /**
     * Deletes a file, or deletes a directory after first deleting its contents depth-first, and
     * returns true only when every delete succeeded. It stops at the first child that fails and
     * returns false, leaving the remaining entries and the directory in place. Null, or a path
     * that is neither a file nor a directory, also gives false.
     */
    public static boolean deleteRecursive(File directory)
    {
        if (directory != null && directory.isDirectory()) {
            for (String s : directory.list()) {
                final boolean success = deleteRecursive(new File(directory, s));
                if (!success) {
                    return false;
                }
            }
            return directory.delete();
        } else if (directory!= null && directory.isFile()){
            return  directory.delete();
        } else {
            return false;
        }
    }

    public ImageView promoImage,backImage,headerImage,subImage;
    public  Button orderButton,consultButton,contactUsButton,unlockProButton,orderButton1,consultButton1,contactUsButton1,unlockProButton1;
    /**
     * Loaded from the order preferences under "dietitian". On a successful purchase it is replaced
     * by a value read from the first queried purchase.
     */
    public String orderNumber;
    public SharedPreferences orderPrefs, menuPrefs, proPrefs, paymentPrefs, adPrefs;
    /**
     * Both flags default to true when the preference is absent. proLocked true keeps the unlock
     * artwork, and paymentChecked true makes onCreate request the ads.
     */
    public boolean proLocked, paymentChecked;
    /**
     * Set by the button handlers: 1 for unlock pro, 3 for consult and 4 for order.
     * onPurchasesUpdated branches on it and also has a branch for 2.
     */
    public int pendingAction;
    public LinearLayout adsLayout1, crossLayout1, adsLayout2, crossLayout2;
    public AdView adView1, adView2;
    public AlertDialog rateDialog;
    /**
     * Counts back presses across visits. It is stored in the MyPref file under "key" and reloaded
     * in both onCreate and onStart.
     */
    public int backPressCount;
    public MemoryCache helper = new MemoryCache();
    public BillingClient billingClient;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generaltipsofasthama);
        // Missing keys fall back to true, so on a fresh install the ads are requested and pro
        // stays locked.
        paymentPrefs = getSharedPreferences("payment",
                Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",
                true);
        menuPrefs = getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        // When no count has been stored yet, the field's current value (0 on a new instance) is
        // used as the default.
        backPressCount=menuPrefs.getInt("key",backPressCount);
        adPrefs = getSharedPreferences("my pref1",
                Context.MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro",
                Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock",
                true);

        // The same button ids are looked up inside two included layouts, include and include1.
        // This gives two sets of buttons that receive identical handlers below.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton= findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton= findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton= findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1= findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1= findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1= findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs = getSharedPreferences("ashish",
                Context.MODE_PRIVATE);
        // Empty string until an order number has been stored.
        orderNumber = orderPrefs.getString("dietitian",
                "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart",
                "");
        orderPrefs.getString("info1", "");

        // Unlocked users see the go-to-pro artwork, and the button opens AllProfeatures. Locked
        // users see the unlock artwork, and the button only records pendingAction 1.
        if (!proLocked)
        {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else
        {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // This activity is passed in twice. onPurchasesUpdated in this class is the
        // PurchasesUpdatedListener method that handles the purchase results.
        billingClient = new BillingClientImpl(null, true, this,  this);
        // Hands the client an AsthmaBillingSetupListener tied to this activity. What runs on setup
        // is defined in that listener.
        billingClient.e(new AsthmaBillingSetupListener(this));


        consultButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    // Value 3 makes a later purchase result store the order number together with
                    // the support-email message.
                    pendingAction=3;

                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(asthma8.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    pendingAction=3;

                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(asthma8.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    // Value 4 makes a later purchase result write empty diet chart entries to the
                    // sampleuser preferences.
                    pendingAction=4;

                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(asthma8.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    pendingAction=4;

                }
                catch (IllegalStateException e)
                {
                    e.printStackTrace();
                    Toast.makeText(asthma8.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (proLocked) {
                    try {
                        // Value 1 makes a later successful or already-owned result clear the pro
                        // lock in the pro preferences.
                        pendingAction=1;

                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(asthma8.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(asthma8.this,
                            AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction=1;

                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(asthma8.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(asthma8.this,
                            AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Intent sendIntent = new Intent(
                        Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The
                // recipient, subject and body come from the extras.
                sendIntent.setData(Uri.parse("mailto:"));
                sendIntent
                        .putExtra(
                                Intent.EXTRA_EMAIL,
                                new String[] { "support@healthapp.example" });
                sendIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        new StringBuilder()
                                .append("User Enquiry From App: ")
                                .append(getResources().getString(
                                        R.string.app_name)).toString());
                // The body names the app using the app_name string and ends with a blank line,
                // leaving room for the user's question.
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Dear Healthapp.example Technical Support" + "\n" + "I downloaded your App "
                                + getResources().getString(R.string.app_name)
                                + " and I have following Query:" + "\n"
                                + "\n");
                // If no app can handle the intent, the ActivityNotFoundException is swallowed, so
                // the tap does nothing instead of crashing.
                try {
                    startActivity(Intent.createChooser(sendIntent,
                            "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }

            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Builds the same mail intent as the first contact button.
                Intent sendIntent = new Intent(
                        Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse("mailto:"));
                sendIntent
                        .putExtra(
                                Intent.EXTRA_EMAIL,
                                new String[] { "support@healthapp.example" });
                sendIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        new StringBuilder()
                                .append("User Enquiry From App: ")
                                .append(getResources().getString(
                                        R.string.app_name)).toString());
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Dear Healthapp.example Technical Support" + "\n" + "I downloaded your App "
                                + getResources().getString(R.string.app_name)
                                + " and I have following Query:" + "\n"
                                + "\n");
                try {
                    startActivity(Intent.createChooser(sendIntent,
                            "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }

            }
        });

        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);
        headerImage=findViewById(R.id.image1);
        headerImage.setBackgroundResource(R.drawable.asthma_image39);
        crossLayout1 = findViewById(R.id.AdsCross1);
        crossLayout2 = findViewById(
                R.id.AdsCross2);
        adsLayout1 = findViewById(
                R.id.linearads1);

        // Both ad containers start hidden and are only shown from onAdLoaded. A failed load, or no
        // request at all, leaves them taking no space.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = findViewById(
                R.id.linearads2);

        adsLayout2.setVisibility(View.GONE);

        crossLayout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });

        crossLayout2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });

        // Ads are requested only while the payment flag is true. Once a purchase handled with
        // pendingAction 2 clears the flag, later visits skip this block and the containers stay
        // gone.
        if (paymentChecked) {

            adView1 = findViewById(R.id.adView1);
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest = new AdRequest(builder);
            adView1.loadAd(adRequest);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the ad and its container
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }

            });

            adView2 = findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest1 = new AdRequest(builder1);
            adView2.loadAd(adRequest1);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the ad and its container
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });

        }

        // Tapping the promo image opens GiftActivity on top of this screen.
        promoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(asthma8.this,
                        GiftActivity.class);
                startActivity(intent);
            }
        });

        // Reuses onBackPressed, so the back image also advances the press counter and can trigger
        // the rating dialog.
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Requests garbage collection and calls clear on the MemoryCache helper once setup is
        // done.
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
    }

    @Override
    public void onDestroy() {
        // The ad views are destroyed before super.onDestroy. The null checks cover a
        // paymentChecked of false, in which case the views were never looked up.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();

        // Removing the header background drops the view's reference to its drawable.
        headerImage.setBackgroundResource(0);
        try {
            // Deletes the whole cache directory, including the directory itself. The boolean
            // result is ignored, and any exception is only printed.
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        helper.clear();
        try {
            PurchaseApplication.initialize();
            // Always ends in a NullPointerException, logged below
            throw null;
        } catch (Exception e) {
            // The exception is logged with the text "Constraints" rather than rethrown, so
            // onDestroy completes normally.
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    @Override
    public void onBackPressed() {
        // Each press moves the stored count one step toward 3 and saves it with apply. For
        // example, on a fresh install the first press stores 1 and closes the screen, a later
        // visit's press stores 2 and closes, and the next stores 3 and shows the dialog. No branch
        // here moves past 3, so every later press shows the dialog again. A stored value above 3
        // matches no branch and just finishes.
        if(backPressCount==0)

        {
            backPressCount=1;
            menuPrefs = getSharedPreferences("MyPref",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = menuPrefs.edit();
            editor.putInt("key", backPressCount);

            editor.apply();

        }
        else if(backPressCount==1)

        {
            backPressCount=2;
            menuPrefs = getSharedPreferences("MyPref",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = menuPrefs.edit();
            editor.putInt("key", backPressCount);

            editor.apply();
        }

        else if(backPressCount==2)

        {
            backPressCount=3;
            menuPrefs = getSharedPreferences("MyPref",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = menuPrefs.edit();
            editor.putInt("key", backPressCount);

            editor.apply();
        }

        if(backPressCount==3)
        {
            // AlertDialog builds its own content the first time it is shown, so setContentView is
            // called after show() to make the rateus layout replace it. Only after that can the
            // three buttons be found.
            rateDialog = new AlertDialog.Builder(
                    asthma8.this)
                    .create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the dialog can only be closed from its own buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button b1 = rateDialog.findViewById(R.id.bawesome);
            Button b3 = rateDialog.findViewById(R.id.breason);
            Button b2 = rateDialog.findViewById(R.id.blater);
            // The rate, dismiss and feedback listeners each receive this activity. What each one
            // does is defined in its own class.
            b1.setOnClickListener(new Asthma8RateLinkListener(this));
            b2.setOnClickListener(new Asthma8DismissListener(this));
            b3.setOnClickListener(new Asthma8FeedbackMailListener(this));
        }else {
            finish();
        }

    }

    @Override
    public void onStart() {
        // Preferences are re-read on every start, so values saved while another screen was in
        // front take effect. The back-press default is the field's current value.
        paymentPrefs = getSharedPreferences("payment",
                Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",
                true);
        menuPrefs = getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        backPressCount=menuPrefs.getInt("key",backPressCount);
        adPrefs = getSharedPreferences("my pref1",
                Context.MODE_PRIVATE);
        adPrefs.getInt("ads", 0);

        super.onStart();
    }

    /**
     * Only result codes 0 and 7 change state. Code 0 also queries owned in-app purchases,
     * relaunches MainActivity and consumes each purchased item. Code 7 only applies the
     * pendingAction branch. Any other code, including 1, is ignored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        // Response code 0: OK
        if (responseCode.a == 0) {
            Purchase.PurchasesResult query = billingClient
                    .c("inapp");
            // Only the first entry of the queried list is read. Its value becomes orderNumber,
            // which is what pendingAction 3 stores.
            List<Purchase> purchaseList = query.a;
            orderNumber = purchaseList.get(0).a();
            Purchase myPurchase = purchaseList.get(0);
            myPurchase.a();
            // Each branch writes its flag through AppUtils and mirrors it in the field. The guards
            // skip the write when the flag is already cleared.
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
                AppUtils.putStrings(
                        orderPrefs.edit(), "dietitian", orderNumber,
                        "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reads back the value just written. The default " " would appear only if the
                // value were absent.
                orderNumber = orderPrefs.getString("dietitian", " ");
                menuPrefs.getString("info", " ");

            } else if (pendingAction == 4) {
                AppUtils.putStrings(
                        getSharedPreferences("sampleuser", 0),
                        "diet.chart",
                        "",
                        "info1",
                        "");
                menuPrefs.getString("diet.chart", "");
                menuPrefs.getString("info1", "");
            }
            // The screen is finished and MainActivity is started before the consume loop. The loop
            // still runs to the end within this same call.
            finish();
            startActivity(new Intent(getApplicationContext(),
                    MainActivity.class));
            // Iterates the list handed in by the billing client, which is separate from the
            // queried list used above.
            for (Purchase purchase : purchases) {

                int purchaseState = purchase.b();
                // Purchase state 1: purchased
                if (purchaseState == 1) {
                    // Consume the purchase
                    String mPurchaseToken = purchase.c();
                    // A null token ends the loop with an IllegalArgumentException before that
                    // purchase is consumed.
                    if (mPurchaseToken == null) {
                        throw new IllegalArgumentException(
                                "Purchase token must be set");
                    }
                    // The token is set directly on the params, and the consume result goes to a
                    // PurchaseStateListener tied to this activity.
                    ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = mPurchaseToken;
                    PurchaseStateListener consumeResponse = new PurchaseStateListener(this);
                    billingClient.consumeAsync(consumeParams,
                            consumeResponse);

                }
            }
        } else if (responseCode.a == 1) {

            // Nothing is done for response code 1 (user canceled)

        } else if (responseCode.a == 7) {
            // Response code 7: item already owned

            if (pendingAction == 2) {
                // An already-owned item gets the same per-action updates as a success, but the
                // screen stays open and nothing is consumed.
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
                AppUtils.putStrings(
                        orderPrefs.edit(), "dietitian", orderNumber,
                        "info",
                        "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = orderPrefs.getString("dietitian", " ");
                menuPrefs.getString("info", " ");

            } else if (pendingAction == 4) {
                AppUtils.putStrings(
                        getSharedPreferences("sampleuser", 0),
                        "diet.chart",
                        "",
                        "info1",
                        "");
                menuPrefs.getString("diet.chart", "");
                menuPrefs.getString("info1", "");
            }

        }
    }

}
