/*
 * Shows three HTML-formatted intro texts and two identical rows of buttons, each row with consult,
 * order, unlock-pro and contact-us. Clicking consult, order or unlock-pro stores a numeric code in
 * pendingAction. When Google Play Billing reports a result to onPurchasesUpdated, that code
 * decides which preference file is written: the ad flag in "payment", the pro flag in "pro", or
 * strings in the "ashish" and "sampleuser" files. Banner ads are requested only while the "check"
 * flag is still true. Back presses are counted in "MyPref", and from the third press onward a
 * rating dialog appears instead of closing the screen.
 */
package com.example.barun.babyappalinone.ColdCough;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import app.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing2.SixBillingSetupListener;
import app.billing2.SixConsumeListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

/**
 * The activity is its own PurchasesUpdatedListener, so the billing client built in onCreate sends
 * every purchase result to onPurchasesUpdated. There it reads the same locked, paymentChecked and
 * pendingAction fields that the click handlers use.
 */
public class SixActivity extends Activity implements PurchasesUpdatedListener {

    public AdView bannerAdView1, bannerAdView2;
    public TextView introText, introText1, introText2;     // tv6,tv61 and tv62 TextView
    /**
     * These are five separate preference files: "payment" holds "check", "pro" holds "lock",
     * "MyPref" holds the back-press counter under "key", "ashish" holds the dietitian and info
     * strings, and "my pref1" holds "ads".
     */
    public SharedPreferences paymentPrefs, proPrefs, myPrefs, dietitianPrefs, adsPrefs;
    public Button orderButton, consultButton, unlockProButton, contactUsButton, orderButton1, consultButton1, unlockProButton1, contactUsButton1; //include and include1, Button
    public LinearLayout adsLayout2, adsLayout1, adsCrossLayout1, adsCrossLayout2; //linearads1 and linearads2  , AdsCross1 and AdsCross2 LinearLayout
    public ImageView promoImage, subImage, backImage;
    public MemoryCache gcHelper = new MemoryCache();
    /**
     * Both flags default to true when their key is absent. So a fresh install shows ads
     * (paymentChecked) and treats pro as still locked (locked) until a purchase result writes
     * false.
     */
    public boolean paymentChecked, locked;
    /**
     * Stays between 0 and 3. It is saved under "key" in "MyPref" so the count survives restarts of
     * the activity.
     */
    public int backPressCount;
    public String dietitian;
    public AlertDialog rateDialog;

    public BillingClient billingClient;
    /**
     * The click handlers set 1 for unlock pro, 3 for consult and 4 for order. onPurchasesUpdated
     * also handles 2, which clears the ad flag. The value stays at the last button pressed, so a
     * billing result applies to whichever action was chosen most recently.
     */
    public int pendingAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_six);        // six XML layout

            // Initialization for widgets of activity_six.xml
            introText = findViewById(R.id.tv6);
            introText1 = findViewById(R.id.tv61);
            introText2 = findViewById(R.id.tv62);

            // Html.fromHtml turns the markup inside the string resources into styled text before
            // it is shown.
            introText.setText(Html.fromHtml(getResources().getString(R.string.io)));
            introText1.setText(Html.fromHtml(getResources().getString(R.string.io1)));
            introText2.setText(Html.fromHtml(getResources().getString(R.string.io2)));

            paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);

            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

            paymentChecked = paymentPrefs.getBoolean("check", true);

            // The current field is passed as the default, which is 0 on first creation. So a
            // missing key yields a count of 0.
            backPressCount = myPrefs.getInt("key", backPressCount);

            adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);

            int adsCount = adsPrefs.getInt("ads", 0);

            proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
            // A stored false means pro is already unlocked. That value picks both the
            // unlock-button drawable below and what those buttons do when clicked.
            locked = proPrefs.getBoolean("lock", true);

            //Reference variables to payment button
            orderButton = findViewById(R.id.include).findViewById(R.id.order);
            consultButton = findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

            orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
            //End of reference variables to payment button

            //For reading those all information get
            dietitianPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
            // This value is kept in a field because onPurchasesUpdated overwrites it and writes it
            // back to this same file.
            dietitian = dietitianPrefs.getString("dietitian", "");
            String info = dietitianPrefs.getString("info", "");
            String dietChart = dietitianPrefs.getString("diet.chart", "");
            String info1 = dietitianPrefs.getString("info1", "");

            //Check locked true to set background resource of both button
            if (!locked) {

                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

            } else {

                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

            }

            //Build Payment Client
            billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();

            //By this function you can make a request to the Google Play Billing servers for a connection.
            // This is typically performed in the onCreate() method of your app.
            billingClient.startConnection(new SixBillingSetupListener(this));

            //Set the click listener
            consultButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    try {
                        // Only records code 3. A later OK or ITEM_ALREADY_OWNED result then stores
                        // the dietitian string and the order-number message in "ashish".
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            //Set the click listener
            consultButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    try {
                        // Same effect as the first consult button; the two rows of buttons behave
                        // identically.
                        pendingAction = 3;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            //Set the click listener
            orderButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    try {
                        // Records code 4. A later successful result writes empty "diet.chart" and
                        // "info1" entries into the "sampleuser" preferences.
                        pendingAction = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //Set the click listener
            orderButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        pendingAction = 4;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //Set the click listener
            unlockProButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // locked is read when the click happens, not when the listener is set. So an
                    // unlock written by onPurchasesUpdated, or reloaded in onStart, changes the
                    // behaviour without recreating the activity.
                    if (locked) {

                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!locked) {
                        // This branch runs only once pro is unlocked. It opens the pro feature
                        // list instead of recording code 1.
                        Intent intent = new Intent(SixActivity.this, AllProfeatures.class);
                        startActivity(intent);      //Go to AllProfeatures.java
                    }
                }
            });

            //Set the click listener
            unlockProButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Mirrors the first unlock button, so both rows react the same way to the lock
                    // state.
                    if (locked) {

                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!locked) {
                        Intent intent = new Intent(SixActivity.this, AllProfeatures.class);
                        startActivity(intent);      //Go to AllProfeatures.java
                    }
                }
            });

            //Set the click listener
            contactUsButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps,
                    // while the address, subject and body travel as extras.
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse("mailto:"));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    i.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        // If no app can handle the chooser, ActivityNotFoundException is caught
                        // and ignored. The click then does nothing instead of crashing.
                        startActivity(Intent.createChooser(i, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {

                    }
                }
            });

            //Set the click listener
            contactUsButton1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Same email intent as the first contact button, using the app name from
                    // resources in the subject and body.
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse("mailto:"));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                    i.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(i, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {

                    }
                }
            });

            //Initialization of ImageView and LinearLayout widgets ID
            promoImage = findViewById(R.id.promo);
            subImage = findViewById(R.id.sub);
            backImage = findViewById(R.id.back);
            adsCrossLayout1 = findViewById(R.id.AdsCross1);
            adsCrossLayout2 = findViewById(R.id.AdsCross2);
            adsLayout1 = findViewById(R.id.linearads1);
            // Both ad containers start hidden and become visible only in onAdLoaded. A failed or
            // skipped ad load therefore leaves no empty banner space.
            adsLayout1.setVisibility(View.GONE);
            adsLayout2 = findViewById(R.id.linearads2);
            adsLayout2.setVisibility(View.GONE);

            //Click listener on the ads cross area (does nothing)
            adsCrossLayout1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });

            //Click listener on the ads cross area (does nothing)
            adsCrossLayout2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });

            //Set the click listener on images
            promoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The application context is used here rather than the activity, so
                    // GiftActivity is started without a reference to this activity.
                    Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                    startActivity(intent);      //Start GiftActivity.java class then transfer a view on it
                }
            });

            //Set the click listener on images
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routed through onBackPressed, so the on-screen back image also advances the
                    // back-press counter and can trigger the rating dialog.
                    onBackPressed();        //Same as pressing the back button
                }
            });

            System.gc();

            Runtime.getRuntime().gc();

            // This runs after both garbage-collection requests, clearing the activity's own
            // MemoryCache instance.
            gcHelper.clear();

            // For Showing Ads on Six
            if (paymentChecked) {

                bannerAdView1 = findViewById(R.id.adView1);

                AdRequest.Builder ar = AppUtils.newAdRequestBuilder(bannerAdView1, View.GONE);
                AdRequest adRequest1 = ar.build();

                bannerAdView1.loadAd(adRequest1);

                // When the ad loads, both the AdView and its surrounding LinearLayout are made
                // visible, because the container was hidden above.
                bannerAdView1.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        bannerAdView1.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });

                bannerAdView2 = findViewById(R.id.adView2);

                AdRequest.Builder ar2 = AppUtils.newAdRequestBuilder(bannerAdView2, View.GONE);
                AdRequest adRequest2 = ar2.build();

                bannerAdView2.loadAd(adRequest2);

                // The second banner follows the same pattern as the first, with its own request
                // and its own container adsLayout2.
                bannerAdView2.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        bannerAdView2.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }
                });

            }

        } catch (Throwable throwable) {

            throw throwable;

        }
    }

    @Override
    public void onStart() {
        // Reloads the lock, ad flag and back counter each time the activity becomes visible, so
        // changes written elsewhere are picked up. Button drawables and ad loading are decided
        // only in onCreate. The reloaded values affect only click handling, purchase handling and
        // back presses.
        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int adsCount = adsPrefs.getInt("ads", 0);
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // Each press moves the counter one step, 0 to 1, 1 to 2 or 2 to 3, and saves it with
        // apply, which writes in the background. At 3 nothing matches, so the count stays 3.
        // Example: a first-ever press goes 0 to 1 and finishes, a second goes 1 to 2 and finishes,
        // and the third goes 2 to 3 and shows the dialog, as does every press after that.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE); // 0 - for private mode
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE); // 0 - for private mode
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }

        if (backPressCount == 3) {

            // The dialog is shown first so that its window exists before the custom rateus layout
            // replaces its content.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();

            rateDialog.setContentView(R.layout.rateus);
            // Because the dialog cannot be cancelled, back or an outside tap does not dismiss it.
            // Only the three buttons act.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");

            Button awesomeButton = rateDialog.findViewById(R.id.bawesome);
            Button reasonButton = rateDialog.findViewById(R.id.breason);
            Button laterButton = rateDialog.findViewById(R.id.blater);

            // The awesome and later buttons both close the dialog and finish the activity, so
            // either one ends the screen.
            awesomeButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {

                    rateDialog.cancel();
                    SixActivity.this.finish();

                }
            });

            laterButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {

                    rateDialog.cancel();
                    SixActivity.this.finish();
                }
            });

            // This button opens an email chooser for feedback but leaves the dialog open and the
            // activity running.
            reasonButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {

                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse("mailto:"));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@studio.example"});
                    i.putExtra(Intent.EXTRA_SUBJECT, "User Feedback From App: " + getResources().getString(R.string.app_name));
                    i.putExtra(Intent.EXTRA_TEXT, "Dear Example Studio Customer Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                    try {
                        startActivity(Intent.createChooser(i, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException e) {

                    }
                }
            });

        } else {
            // Reached when the count after this press is 1 or 2, so the first two back presses
            // ever close the screen directly.
            SixActivity.this.finish();
        }
    }

    //Handles purchase updates from Google Play billing
    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {

        // On OK, the chosen action is applied, the activity is replaced by MainActivity, and each
        // purchased item in the callback list is consumed.
        if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            // queryPurchases("inapp") synchronously returns the in-app purchases cached by the
            // Play store. Only the first entry of that list is read.
            Purchase.PurchasesResult result = billingClient.queryPurchases("inapp");
            List<Purchase> purchaseList = result.getPurchasesList();

            dietitian = purchaseList.get(0).a();
            String orderId = purchaseList.get(0).a();

            // The stored click code picks which preference changes. Each flag is written only if
            // it still holds true, so a repeated result does not write again.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    // Unlock purchase;
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {
                //unlock purchase;
                String str = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                // The dietitian string and a fixed message telling the user to email their order
                // number are both stored in "ashish".
                AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", dietitian, "info", str);
                dietitian = dietitianPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                //unlock purchase;
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String dietChart = myPrefs.getString("diet.chart", "");
                String info1 = myPrefs.getString("info1", "");
            }

            // finish only marks the activity for closing. MainActivity is still started, and the
            // consumption loop below still runs in this same call.
            finish();

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);

            // Each item reported as PURCHASED is consumed, which makes it buyable again. The
            // result of each consume goes to a SixConsumeListener bound to this activity.
            for (Purchase purchase : purchases) {  //if item is purchased
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String purchaseToken = purchase.getPurchaseToken();
                    ConsumeParams consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build();
                    billingClient.consumeAsync(consumeParams, new SixConsumeListener(this));
                }
            }

        } else if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {

            //Purchase canceled
        } else if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            // For ITEM_ALREADY_OWNED, the same action is applied as on OK. Nothing is consumed
            // here, the activity is not finished, and MainActivity is not started.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    // Unlock purchase;
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {
                //unlock purchase;
                String str = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", dietitian, "info", str);
                dietitian = dietitianPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                //unlock purchase;
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String dietChart = myPrefs.getString("diet.chart", "");
                String info1 = myPrefs.getString("info1", "");
            }
        }
    }

    /**
     * Deletes the given file, or the directory together with its whole tree.
     *
     * @param fileOrDirectory file or directory to delete
     * @return true if everything was deleted
     */

    public static boolean deleteRecursive(File fileOrDirectory) {
        // A directory is emptied depth-first before it is deleted itself. A null path, or one that
        // is neither file nor directory, returns false. Example: for cache/a/b.txt, b.txt is
        // deleted, then a, then cache. If b.txt fails, false returns at once and a and cache
        // remain.
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] list = fileOrDirectory.list();
            for (int i = 0; i < list.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, list[i]));
                if (!success) {
                    return false;
                }
            }
            // The directory itself is deleted only after every child succeeded, because
            // File.delete fails on a directory that is not empty.
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {

        // The AdViews are null when ads were skipped in onCreate, hence the checks. They are
        // destroyed before super.onDestroy.
        if (bannerAdView1 != null) bannerAdView1.destroy();
        if (bannerAdView2 != null) bannerAdView2.destroy();
        super.onDestroy();
        try {
            // The whole cache directory is cleared every time this activity is destroyed. The
            // boolean result is ignored, and any exception is only printed.
            deleteRecursive(this.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {

            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;

        } catch (Exception ex) {
            // The NullPointerException thrown above ends up here and is logged with the
            // "Constraints" tag, so onDestroy still completes normally.
            AppUtils.logException("Exception: ", ex, "Constraints");
        }
    }
}
