/*
 * Displays seven fixed eczema food images with two duplicate rows of action buttons, two banner
 * ads and Play Billing purchases. A purchase button press only stores a code in the action field:
 * 1 for unlock pro, 3 for consult and 4 for order. onPurchasesUpdated later reads that code to
 * decide which SharedPreferences entries to write when billing reports OK or ITEM_ALREADY_OWNED.
 * The "pro"/"lock" flag decides whether the unlock buttons record a purchase or open
 * AllProfeatures, and the "payment"/"check" flag decides in onCreate whether the ads are
 * requested. Back presses advance a counter persisted under "MyPref"/"key"; once it reaches 3 they
 * open a rate-us dialog instead of finishing.
 */
package com.example.barun.babyappalinone.Eczema;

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
import app.callbacks.PurchaseApplication;
import app.callbacks.MemoryCache;
import app.eczema.listeners.EatRateAppClickListener;
import app.eczema.listeners.EatDismissClickListener;
import app.eczema.listeners.EatEmailClickListener;
import app.eczema.listeners.EatInAppQueryCallback;
import app.eczema.listeners.FoodsResultHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class Foods_to_eat extends Activity implements PurchasesUpdatedListener {


    /**
     * MemoryCache instance whose only use in this class is the clear() call near the end of
     * onCreate.
     */
    public MemoryCache helper = new MemoryCache();
    public Context activityContext = this;
    public ImageView firstImage, subImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage;
    public Button consultButton,orderButton,unlockProButton,contactUsButton,secondConsultButton,secondOrderButton,secondUnlockProButton,secondContactUsButton;
    public ImageView promoImage;
    public ImageView backButton;
    public LinearLayout linearAds1, linearAds2;
    /**
     * In-memory copy of the back-press counter stored under "MyPref"/"key"; onCreate and onStart
     * reload it, and onBackPressed moves it 0 to 1 to 2 to 3 and never past 3.
     */
    public int rateUsCount=0;
    public SharedPreferences myPrefs;
    public AlertDialog alertDialog;
    public SharedPreferences proPrefs, dietitianPrefs;
    public SharedPreferences adPrefs,paymentPrefs;
    /**
     * Holds the order id kept in the "ashish" prefs for a consult purchase; onCreate loads it with
     * an empty default and onPurchasesUpdated overwrites it.
     */
    public String dietitianOrder;
    public AdView adview, adView1;
    /**
     * True while pro features are locked; read from "pro"/"lock" with default true, so a fresh
     * install starts locked until onPurchasesUpdated writes false for action 1.
     */
    public boolean diffrencelock;
    /**
     * Built in onCreate with this activity as its listener, so purchase results arrive in
     * onPurchasesUpdated, which also uses it to query and consume purchases.
     */
    public BillingClient billingClient;
    public LinearLayout adsCross1Layout, adsCross2Layout;
    /**
     * True while ads should load; read from "payment"/"check" with default true and set to false
     * only by the action 2 branches of onPurchasesUpdated.
     */
    public boolean payment_check;
    // Pending purchase action chosen by the last button press
    public int action;
    @Override
    public void onBackPressed() {

        // Each branch raises the counter by one step and persists it with apply(), so it survives
        // restarts; a stored 3 matches no branch and stays 3. Example from a fresh install: the
        // first press goes 0 to 1 and finishes, the second goes 1 to 2 and finishes, the third
        // goes 2 to 3 and shows the dialog, and each later press shows it again.
        if (rateUsCount == 0) {
            rateUsCount = 1;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateUsCount);
            editor.apply();


        } else if (rateUsCount == 1) {
            rateUsCount = 2;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateUsCount);
            editor.apply();
        } else if (rateUsCount == 2) {
            rateUsCount =3;
            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateUsCount);
            editor.apply();

        }
        if (rateUsCount ==3) {
            // show() comes before setContentView because AlertDialog installs its own layout when
            // first shown, which would replace a content view set earlier; the buttons are then
            // looked up inside the dialog, not the activity.
            alertDialog = new AlertDialog.Builder(Foods_to_eat.this).create();
            alertDialog.show();
            alertDialog.setContentView(R.layout.rateus);
            // With cancelable off, the back key and outside taps do not dismiss the dialog, so it
            // closes only through what its buttons do.
            alertDialog.setCancelable(false);
            alertDialog.setTitle("");
            Button bAwesome = (Button) alertDialog.findViewById(R.id.bawesome);
            Button breason = (Button)  alertDialog.findViewById(R.id.breason);
            Button bLater = (Button) alertDialog.findViewById(R.id.blater);

            // The three buttons are wired to listener objects that each receive this activity as
            // their argument.
            bAwesome.setOnClickListener(new EatRateAppClickListener(this));
            bLater.setOnClickListener(new EatDismissClickListener(this));
            breason.setOnClickListener(new EatEmailClickListener(this));
        } else {
            // Below 3 the press just closes this screen; super.onBackPressed is not called on this
            // path.
            finish();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foods_to_eat_eczema);

        // The seven image views get fixed drawables here, and onDestroy resets the same seven
        // backgrounds to 0.
        firstImage = (ImageView) findViewById(R.id.image1);
        secondImage = (ImageView) findViewById(R.id.image2);
        thirdImage = (ImageView) findViewById(R.id.image3);
        fourthImage = (ImageView) findViewById(R.id.image4);
        fifthImage = (ImageView) findViewById(R.id.image5);
        sixthImage = (ImageView) findViewById(R.id.image6);
        seventhImage = (ImageView) findViewById(R.id.image7);
        getString(R.string.app_name);
        firstImage.setBackgroundResource(R.drawable.h1_eczema);
        secondImage.setBackgroundResource(R.drawable.h2_eczema);
        thirdImage.setBackgroundResource(R.drawable.h3_eczema);
        fourthImage.setBackgroundResource(R.drawable.h4_eczema);
        fifthImage.setBackgroundResource(R.drawable.h5_eczema);
        sixthImage.setBackgroundResource(R.drawable.h6_eczema);
        seventhImage.setBackgroundResource(R.drawable.h7_eczema);


        // Payment flag; ads are shown while it is still set
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        // With default true, ads are requested on every creation until something writes "check" as
        // false.
        payment_check = paymentPrefs.getBoolean("check", true);
//        Number of back presses, used to show the rate-us dialog
        myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
        // The field's current value, 0 on first creation, serves as the default when no count has
        // been stored yet.
        rateUsCount = myPrefs.getInt("key", rateUsCount);
//        Obtaining Shared Prefrence object for ads
        adPrefs = this.getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);
//        Obtaining Shared Prefrence object for unlock button
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        diffrencelock = proPrefs.getBoolean("lock", true);
//        Buttons of the include layout
        orderButton=(Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton=(Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
//        Buttons of the include1 layout
        secondOrderButton=(Button)findViewById(R.id.include1).findViewById(R.id.order1);
        secondConsultButton=(Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        secondContactUsButton=(Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        secondUnlockProButton=(Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        // Obtaining SharedPreference Object
        dietitianPrefs = getSharedPreferences("ashish", MODE_PRIVATE);

        // Empty default when no consult purchase has been stored yet.
        dietitianOrder = dietitianPrefs.getString("dietitian", "");
        dietitianPrefs.getString("info", "");
        dietitianPrefs.getString("diet.chart", "");
        dietitianPrefs.getString("info1", "");

        // A locked state shows the unlock artwork and an unlocked one the go-to-pro artwork; this
        // is set only here, so onStart's refreshed flag changes click behaviour but not these
        // backgrounds.
        if (  diffrencelock==false ) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);

        } else if ( diffrencelock==true) {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);
        }

        // Registers this activity as the PurchasesUpdatedListener, so every purchase result for
        // this client lands in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // The connection is set up asynchronously; its outcome goes to an EatInAppQueryCallback
        // that receives this activity.
        billingClient.startConnection(new EatInAppQueryCallback(this) );

        // Only records code 3 for onPurchasesUpdated, where the consult order is stored once
        // billing reports OK or ITEM_ALREADY_OWNED.
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    action = 3;
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(Foods_to_eat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        secondConsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    action = 3;

                } catch ( IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(Foods_to_eat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Records code 4, which makes onPurchasesUpdated write the "diet.chart" and "info1"
        // entries into the "sampleuser" prefs.
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    action = 4;
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(Foods_to_eat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        secondOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    action = 4;
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                    Toast.makeText(Foods_to_eat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // diffrencelock is tested at click time, so the value reloaded in onStart applies: locked
        // records code 1, while unlocked opens AllProfeatures directly.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( diffrencelock==true) {
                    try {
                        action = 1;
                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                        Toast.makeText(Foods_to_eat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (diffrencelock==false) {
                    Intent i = new Intent(Foods_to_eat.this, AllProfeatures.class);
                    startActivity(i);
                }

            }
        });
        secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (  diffrencelock==true) {
                    try {
                        action = 1;

                    } catch (IllegalStateException ise) {
                        ise.printStackTrace();
                        Toast.makeText(Foods_to_eat.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (  diffrencelock==false) {
                    Intent i = new Intent(Foods_to_eat.this, AllProfeatures.class);
                    startActivity(i);
                }

            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps;
                // recipient, subject and body travel as extras, with the app name from resources
                // in both subject and body.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL,new String[]{"support@nutrition-help.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear nutrition-help.example Technical Support\n" +
                        "I downloaded your App "+ getResources().getString(R.string.app_name)+
                        " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // no mail app available; nothing to do
                }
            }
        });
        // Builds the same intent as the first contact button; only the split of the body literal
        // differs, and the resulting text is identical.
        secondContactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:"));
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@nutrition-help.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, "Dear nutrition-help.example Technical Support\nI " +
                        "downloaded your App " + getResources().getString(R.string.app_name) +
                        " and I have following Query:\n" + "\n");

                try {
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // no mail app available; nothing to do
                }
            }
        });
        // Associating ImageView to Variable
        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backButton = (ImageView) findViewById(R.id.back);
        // Both ad containers start GONE and become visible only from an ad's onAdLoaded, so no
        // empty space shows when ads are off or fail to load.
        adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
        linearAds1 = (LinearLayout) findViewById(R.id.linearads1);
        linearAds1.setVisibility(View.GONE);
        linearAds2 = (LinearLayout) findViewById(R.id.linearads2);
        linearAds2.setVisibility(View.GONE);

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

        // Opens GiftActivity, started from the application context.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), GiftActivity.class);

                startActivity(myIntent);
            }
        });



        // Routes through onBackPressed so the on-screen back arrow advances the same rate-us
        // counter as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
        // Ads are requested only while the payment flag is true; otherwise adview and adView1 stay
        // null, which onDestroy checks for.
        if (payment_check==true) {
            adview = (AdView) findViewById(R.id.adView1);

            // The builder comes from AppUtils, which is given the ad view and View.GONE.
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adview, View.GONE);
//                builds request for ads
            AdRequest request = builder.build();
//                loads the ad
            adview.loadAd(request);
            // The listener makes the ad and its container visible together because linearAds1 was
            // set GONE above; if loading fails nothing is shown.
            adview.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adview.setVisibility(View.VISIBLE);
                    linearAds1.setVisibility(View.VISIBLE);
                }
            });



            // The second banner follows the same steps with adView2 and linearAds2.
            adView1 = (AdView) findViewById(R.id.adView2);

            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest request1 = builder1.build();
            adView1.loadAd(request1);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    linearAds2.setVisibility(View.VISIBLE);


                }
            });

        }

    }


    @Override
    public void onDestroy() {
        // Resetting to 0 detaches each background drawable from its view before the activity goes
        // away.
        firstImage.setBackgroundResource(0);
        secondImage.setBackgroundResource(0);
        thirdImage.setBackgroundResource(0);
        fourthImage.setBackgroundResource(0);
        fifthImage.setBackgroundResource(0);
        sixthImage.setBackgroundResource(0);
        seventhImage.setBackgroundResource(0);



        // The null checks are needed because the ad views are assigned only when payment_check was
        // true in onCreate.
        if (adview != null) adview.destroy();
        if (adView1 != null) adView1.destroy();
        super.onDestroy();
        try {
            // Any exception while deleting the cache is printed, and AppUtils.cleanUp still runs
            // afterwards.
            deleteDirectory(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {

            PurchaseApplication.initialize();
            // always fails; the failure is logged below
            throw null;
        } catch (Exception e) {
          AppUtils.logException("Exception: ", e, "Constraints");
        }
    }
    /**
     * Deletes depth-first: each child is removed recursively before the directory itself, since
     * File.delete fails on a non-empty directory. It stops at the first failure and returns false,
     * leaving the remaining children in place, and returns false for null or for a path that is
     * neither directory nor file. Example: for dir holding file a and folder b containing c,
     * children go in the order list() returns them, c is deleted before b, and dir goes last,
     * giving true.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }









    @Override
    public void onStart() {
        //        Obtaining Shared Prefrence object for main unlock button
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        // Reloads the lock flag, payment flag and back-press counter each time the screen becomes
        // visible, so values written while it was in the background are used by the next click or
        // back press.
        diffrencelock = proPrefs.getBoolean("lock", true);
        // Payment flag; ads are shown while it is still set
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        payment_check = paymentPrefs.getBoolean("check", true);
        myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
        rateUsCount = myPrefs.getInt("key", rateUsCount);
        //        Obtaining Shared Prefrence object for ads
        adPrefs = this.getSharedPreferences("my pref1", MODE_PRIVATE);
        adPrefs.getInt("ads", 0);


        super.onStart();
    }





    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Only OK and ITEM_ALREADY_OWNED change stored state; USER_CANCELED and every other
        // response code return without doing anything.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {

            // After a successful purchase the client is queried for owned in-app items, and the
            // first entry's order id replaces dietitianOrder before the action branches run.
            Purchase.PurchasesResult  purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

            dietitianOrder = purchasesResult.getPurchasesList().get(0).getOrderId();
            purchasesResult.getPurchasesList().get(0).getOrderId();


            // The branch follows the code stored by the last button press: 1 writes "lock" false,
            // 2 writes "check" false, 3 stores the consult order with its message, and 4 writes
            // the chart entries.
            if (action == 1) {
                //  Unlock the pro features
                if (diffrencelock) {
                    // The guard makes this a one-time write; when already unlocked, nothing is
                    // written.
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    diffrencelock = false;
                }

            } else if (action == 2) {
                if ( payment_check == true) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    payment_check = false;
                }
            } else if (action == 3) {
                //store in-app purchase values of dietitian and its particular values
                AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", dietitianOrder,
                        "info",
                        "you need to email this order number to our support team." +
                                "Please press following Button to send us your order number :-");
                // Re-reads the order id just stored, with a single space as the default if the
                // entry is absent.
                dietitianOrder = dietitianPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if ( action == 4) {
                //store in-app purchase values of nutrition chart and its particular values
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "",
                        "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");

            }

            // finish() only schedules closing, so the code below still runs: MainActivity is
            // started and the purchases are consumed afterwards.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // Iterates the list handed to this callback, not the queried one; state 1 is the
            // library's PURCHASED value, so pending purchases are left alone.
            for (Purchase p : list) {
                if (p.getPurchaseState() == 1) {

                    String mToken = p.getPurchaseToken();
                    if (mToken == null) {
                        // A purchase without a token throws out of this callback, and any
                        // purchases after it in the list are not consumed.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(mToken).build();
                    FoodsResultHandler eatListener = new FoodsResultHandler(this);
                    // Consuming makes the in-app item purchasable again; the result goes to a
                    // FoodsResultHandler created with this activity.
                    billingClient.consumeAsync(consumeParams, eatListener);
                }


            }
            return;
        } else {
            if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // nothing to do when the user cancels
            } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

                // Makes the same writes as the OK branch but without querying, consuming or
                // navigating, so action 3 here stores whatever dietitianOrder already held, for
                // example the empty string loaded from "ashish" in onCreate on a first purchase.
                if (action == 1) {

                    //  Unlock the pro features
                    if (diffrencelock) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        diffrencelock = false;
                    }

                } else if (action == 2) {
                    if ( payment_check== true) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        payment_check = false;
                    }
                } else if (action == 3) {
                    //store in-app purchase values of dietitian and its particular values
                    AppUtils.putStrings(dietitianPrefs.edit(), "dietitian", dietitianOrder,
                            "info",
                            "you need to email this order number to our support team." +
                                    "Please press following Button to send us your order number :-");
                    dietitianOrder = dietitianPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");

                } else if (action == 4) {
                    //store in-app purchase values of nutrition chart and its particular values
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "",
                            "info1", "");
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");

                }
                return;
            } else {
                return;
            }

        }

    }

}
