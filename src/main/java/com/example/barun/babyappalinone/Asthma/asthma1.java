/*
 * Runs an asthma information screen that also carries the app's purchase, ad and rate-prompt
 * logic. Two identical button rows are wired the same way: order and consult taps, and unlock-pro
 * taps while locked, store a code in pendingAction. When the billing client reports a result,
 * onPurchasesUpdated uses that code to pick which preference flag or string to change. Flags read
 * from several preference files in onCreate, and again in onStart, decide whether banner ads load
 * and which unlock-pro image shows. Back presses are counted in preferences, and the third one
 * opens a rate-us dialog instead of closing; onDestroy destroys the ad views, clears the images
 * and deletes the cache directory.
 */
package com.example.barun.babyappalinone.Asthma;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.purchase.ui3.Asthma1BillingSetupListener;
import app.purchase.ui3.Asthma1EmailFeedbackListener;
import app.purchase.ui3.Asthma1OpenAppLinkListener;
import app.purchase.ui3.Asthma1ResetPrefsListener;
import app.purchase.ui3.PurchaseStateListener2;
import app.util.AppUtils;

import com.OneLife2Care.KidsHealthDiet.R;
import com.android.billingclient.api.BillingClient;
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
 * Registered as the billing client's purchases listener in onCreate, so every purchase result
 * arrives in onPurchasesUpdated on this activity.
 */
public class asthma1 extends Activity implements PurchasesUpdatedListener {

    // values of pendingAction
    private static final int PRO_LOCKED = 1;
    private static final int REMOVE_PAYMENT = 2;
    private static final int Dietitian_Info = 3;
    private static final int Diet_Chart_Info = 4;

    /**
     * Built and connected in onCreate; onPurchasesUpdated uses it to query cached in-app purchases
     * and to consume bought items.
     */
    public BillingClient billingClient;
    /**
     * Handles to the preference files "MyPref", "payment", "my pref1", "pro" and the dietitian
     * order file; onCreate assigns all of them and onStart reassigns all but the dietitian one.
     */
    public SharedPreferences myPrefs,paymentPrefs,myPref1Prefs,proPrefs,dietitianPrefs;
    /**
     * Back-press counter persisted under "key" in "MyPref"; it climbs 0, 1, 2, 3 and then stays at
     * 3, the value that triggers the rate-us dialog.
     */
    public int pressCount;
    /**
     * Both default to true when their key is missing, so on a fresh install pro features stay
     * locked and ads are requested until a purchase result writes false.
     */
    public boolean proLocked,paymentChecked;
    public AlertDialog dialog;
    public Button orderButton,consultButton,unlockProButton,contactUsButton,orderButton1,consultButton1,unlockProButton1,
            contactUsButton1;
    public String dietitianInfo;
    /**
     * Set by button taps and read later in onPurchasesUpdated; its initial 0 matches no case, so a
     * result arriving before any tap changes no preferences.
     */
    public int pendingAction;
    public LinearLayout adsLayout1,adsLayout2,adsCrossLayout1,adsCrossLayout2;
    /**
     * Cleared at the end of onCreate and again in onDestroy.
     */
    public MemoryCache cleaner = new MemoryCache();
    public ImageView promoImage,image1,image2;
    /**
     * Assigned only when paymentChecked is true in onCreate, which is why onDestroy null-checks
     * them.
     */
    public AdView adView1,adView2;
    public ImageView backImage,subImage;


    /**
     * On OK, stores the first cached purchase's order id, applies the change chosen by
     * pendingAction, closes this screen, opens MainActivity and consumes each purchased item. On
     * ITEM_ALREADY_OWNED it applies the same change but stays on this screen and consumes nothing.
     * A cancel or any other code changes nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {

        switch (responseCode.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                // Reads the locally cached in-app purchases rather than the purchases argument;
                // the first entry's order id is kept in dietitianInfo for the Dietitian_Info case
                // below.
                Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                //for dietitian
                dietitianInfo = result.getPurchasesList().get(0).getOrderId();
                String dietitianInfo1 = result.getPurchasesList().get(0).getSku();

                switch (pendingAction) {
                    case REMOVE_PAYMENT:
                        // Writes only while the flag is still true; once "check" in "payment" is
                        // false, the next onCreate skips loading ads.
                        if (paymentChecked) {
                            AppUtils.saveBoolean(paymentPrefs, "check", false);
                            paymentChecked = false;
                        }
                        break;
                    case PRO_LOCKED:
                        // Saving false for "lock" in "pro" makes the unlock buttons open
                        // AllProfeatures, and they show the go-to-pro image the next time onCreate
                        // runs.
                        if (proLocked) {
                            AppUtils.saveBoolean(proPrefs, "lock", false);
                            proLocked = false;
                        }
                        break;
                    case Dietitian_Info:
                        // Passes the order id for key "dietitian" and a fixed instruction message
                        // for key "info" to an editor of the dietitian order file; onCreate reads
                        // both keys back from that file.
                        AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        dietitianInfo = dietitianPrefs.getString("dietitian", " ");
                        String info = myPrefs.getString("info", " ");
                        break;
                    case Diet_Chart_Info:
                        // Passes empty strings for "diet.chart" and "info1" to the "sampleuser"
                        // preference file.
                        AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart","", "info1","");
                        String dietChart = myPrefs.getString("diet.chart", "");
                        String dietChartInfo = myPrefs.getString("info1", "");
                        break;
                }
                // finish() only schedules this activity's close, so the consume loop below still
                // runs after MainActivity is started.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // State 1 is the purchased state; each such item is consumed so the same product
                // can be bought again, while pending purchases are left alone.
                for (Purchase item : purchases) {
                    if (item.getPurchaseState() == 1) {
                        String token = item.getPurchaseToken();
                        // A purchased item without a token throws out of this callback, and any
                        // items after it in the list are not consumed.
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        ConsumeParams consumeParams =
                                ConsumeParams.newBuilder()
                                        .setPurchaseToken(token)
                                        .build();

                        PurchaseStateListener2 listener = new PurchaseStateListener2(this);
                        billingClient.consumeAsync(consumeParams, listener);
                    }
                }
                break;
            // Same per-action changes as the OK case, but the screen stays open and nothing is
            // consumed.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                switch (pendingAction) {
                    case REMOVE_PAYMENT:
                        if (paymentChecked) {
                            AppUtils.saveBoolean(paymentPrefs, "check", false);
                            paymentChecked = false;
                        }
                        break;
                    case PRO_LOCKED:
                        if (proLocked) {
                            AppUtils.saveBoolean(proPrefs, "lock", false);
                            proLocked = false;
                        }
                        break;
                    case Dietitian_Info:
                        AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        dietitianInfo = dietitianPrefs.getString("dietitian", " ");
                        String info = myPrefs.getString("info", " ");
                        break;
                    case Diet_Chart_Info:
                        AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1","" );
                        String dietChart = myPrefs.getString("diet.chart", "");
                        String dietChartInfo = myPrefs.getString("info1", "");
                        break;
                }
                break;
            // The user dismissed the purchase; pendingAction keeps its value for the next result.
            case BillingClient.BillingResponseCode.USER_CANCELED:
                break;
            default:
        }
    }

    /**
     * Advances pressCount by one up to 3 and saves it under "key" after each step. Below 3 the
     * activity just finishes; at 3 the rate-us dialog opens instead, and since this method never
     * raises the count past 3, each later back press opens the dialog while the saved value stays
     * 3. Example: a fresh install reads 0, so the first back press saves 1 and closes; later
     * visits save 2 and close, then save 3 and show the dialog.
     */
    @Override
    public void onBackPressed() {
        if (pressCount == 0) {
            pressCount = 1;
            myPrefs = getSharedPreferences("MyPref",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();

            editor.putInt("key", pressCount);
            editor.apply();
        } else if (pressCount == 1) {
            pressCount = 2;
            myPrefs = getSharedPreferences("MyPref",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        } else if (pressCount == 2) {
            pressCount = 3;
            myPrefs = getSharedPreferences("MyPref",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", pressCount);
            editor.apply();
        }
        if (pressCount == 3) {
            // show() comes before setContentView so the rate-us layout replaces the content the
            // dialog installs when it is first shown.
            dialog = new AlertDialog.Builder(this)
                    .create();
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            // With cancel disabled, back presses and outside taps do nothing, leaving the three
            // buttons, whose listeners receive this activity, as the only way to act on the
            // dialog.
            dialog.setCancelable(false);
            dialog.setTitle("");
            Button awesome = (Button) dialog.findViewById(R.id.bawesome);
            Button reason = (Button) dialog.findViewById(R.id.breason);
            Button later = (Button) dialog.findViewById(R.id.blater);

            awesome.setOnClickListener(new Asthma1OpenAppLinkListener(this));
            later.setOnClickListener(new Asthma1ResetPrefsListener(this));
            reason.setOnClickListener(new Asthma1EmailFeedbackListener(this));

        } else {
            finish();
        }
    }

    /**
     * Reads the saved flags first, since the unlock button images and the ad block depend on them,
     * then finds both button rows, starts the billing connection, wires the listeners, loads ads
     * when paymentChecked is true and sets the two page images.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatisasthma);


        //shared preferences
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // Defaults to true, so ads are requested unless a purchase result has saved false.
        paymentChecked = paymentPrefs.getBoolean("check", true);


        myPrefs = getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        // Falls back to the field's current value, which is 0 on a new instance.
        pressCount = myPrefs.getInt("key", pressCount);


        myPref1Prefs = getSharedPreferences("my pref1",
                Context.MODE_PRIVATE);
        myPref1Prefs.getInt("ads", 0);


        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);


        //connecting item
        //first layout

        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        // Both rows are identical sets found inside the include and include1 layouts, and each
        // listener below is attached to both copies.
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);


        //second layout
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        //shared preferences for dietitian and diet chart orders
        dietitianPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        // Restores the order id written by the Dietitian_Info purchase case, or an empty string if
        // none was saved.
        dietitianInfo = dietitianPrefs.getString("dietitian", "");
        String abtOfDietitian = dietitianPrefs.getString("info", "");
        String dietChart = dietitianPrefs.getString("diet.chart", "");
        String abtDietChart = dietitianPrefs.getString("info1", "");


        // Both unlock buttons show the go-to-pro image once "lock" is false and the unlock image
        // otherwise.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        //billing client
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // startConnection returns at once; the setup result is delivered to the listener, which is
        // given this activity.
        billingClient.startConnection(new Asthma1BillingSetupListener(this));


//code below is for when click consult button
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tap only records Dietitian_Info; onPurchasesUpdated reads it when a purchase
                // result arrives to decide which preference to write.
                try {
                    pendingAction = Dietitian_Info;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(asthma1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });
        // Same as consultButton, for the second row.
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    pendingAction = Dietitian_Info;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(asthma1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });


        //code below is for when click order button
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Records Diet_Chart_Info so the next purchase result writes the empty diet
                    // chart entries.
                    pendingAction = Diet_Chart_Info;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(asthma1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });
        // Same as orderButton, for the second row.
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    pendingAction = Diet_Chart_Info;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(asthma1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });


        //code below is for when pro unlock
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // While locked, the tap only records PRO_LOCKED for the next purchase result; once
                // unlocked it opens AllProfeatures.
                if (proLocked) {
                    //billing client
                    try {
                        pendingAction = PRO_LOCKED;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(asthma1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                    //end of billing client

                } else if (!proLocked) {

                    Intent in = new Intent(asthma1.this, AllProfeatures.class);
                    startActivity(in);

                }
            }
        });
        // Same as unlockProButton, for the second row; proLocked is read at tap time, so a result
        // that clears it changes later taps at once.
        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (proLocked) {
                    //billing client
                    try {
                        pendingAction = PRO_LOCKED;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(asthma1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                    //end of billing client

                } else if (!proLocked) {

                    Intent in = new Intent(asthma1.this, AllProfeatures.class);
                    startActivity(in);

                }
            }
        });
        //contact us button listener

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
                // recipient, a subject naming the app and an opening line are filled in as extras.
                Intent email = new Intent(Intent.ACTION_SENDTO);

                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@brightleaf.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + asthma1.this.getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear brightleaf.example Technical Support\n" + "I downloaded your App " + asthma1.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    // With no email app the exception is swallowed and the tap does nothing.
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        // Same as contactUsButton, for the second row.
        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent email = new Intent(Intent.ACTION_SENDTO);

                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@brightleaf.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + asthma1.this.getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear brightleaf.example Technical Support\n" + "I downloaded your App " + asthma1.this.getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped load takes up no space.
        adsLayout1.setVisibility(View.GONE);

        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        adsCrossLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        // Ads are requested only while "check" in "payment" is true; the REMOVE_PAYMENT purchase
        // case writes false, which takes effect the next time onCreate runs.
        if (paymentChecked) {


            adView1 = ((AdView) findViewById(R.id.adView1));
            AdRequest adRequest1 = AppUtils.newAdRequestBuilder(adView1, View.GONE).build();

            adView1.loadAd(adRequest1);
            // The listener reveals the ad view and its container together once an ad arrives.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = ((AdView) findViewById(R.id.adView2));
            AdRequest adRequest3 = AppUtils.newAdRequestBuilder(adView2, View.GONE).build();

            adView2.loadAd(adRequest3);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }


        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent in = new Intent(asthma1.this, GiftActivity.class);
                startActivity(in);

            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back image goes through onBackPressed, so its taps count toward the rate-us
                // prompt like the system back button.
                onBackPressed();
            }
        });

        //garbage collector
        System.gc();
        Runtime.getRuntime().gc();
        //remove from memory cache
        cleaner.clear();

        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);

        // Set as backgrounds here and reset to 0 in onDestroy.
        image1.setBackgroundResource(R.drawable.asthma_image1);
        image2.setBackgroundResource(R.drawable.asthma_image2);
    }

    /**
     * Destroys the ad views, which are null when ads were never requested, then drops the image
     * backgrounds, deletes the cache directory and clears the helpers.
     */
    @Override
    public void onDestroy() {
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();

        image1.setBackgroundResource(0);
        image2.setBackgroundResource(0);


        //clearAppCache
        try {
            // The returned boolean is ignored, and an exception while deleting is printed without
            // stopping the cleanup that follows.
            deleteDirectory(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        cleaner.clear();
        try {
            PurchaseApplication.initialize();
            // always fails at this point; the failure is only logged
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes a file or a directory tree depth-first and returns whether the last delete
     * succeeded. Null, or a path that is neither a directory nor a file, returns false. Inside a
     * directory it stops at the first child that fails and returns false, leaving that child, any
     * later ones and the directory itself in place. Example: a cache holding a.txt and sub/b.txt
     * deletes a.txt, then b.txt, then sub, then the cache directory, in whatever order list()
     * gives.
     */
    public static boolean deleteDirectory(File filePath) {
        if (filePath != null && filePath.isDirectory()) {
            String[] children = filePath.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(filePath, children[i]));
                if (!success) {
                    return false;
                }
            }
        } else if (filePath != null && filePath.isFile()) {
            // A plain file is deleted directly and that result is returned.
            return filePath.delete();
        } else {
            return false;
        }
        // The directory is now empty so delete it
        return filePath.delete();
    }

    /**
     * Re-reads the pro, payment and back-press values each time the activity becomes visible, so
     * values written by a purchase result or another screen are picked up; the button images and
     * ad block are left as onCreate set them.
     */
    @Override
    public void onStart() {

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        // Falls back to the in-memory count if the key is missing.
        pressCount = myPrefs.getInt("key", pressCount);


        myPref1Prefs = getSharedPreferences("my pref1",
                Context.MODE_PRIVATE);
        myPref1Prefs.getInt("ads", 0);
        super.onStart();

    }

}
