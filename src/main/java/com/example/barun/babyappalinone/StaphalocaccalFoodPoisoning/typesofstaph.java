/*
 * An Android screen that shows a set of images on one topic, with purchase, consult, contact and
 * pro-feature buttons, banner ads and a rate-us prompt. Flags read from SharedPreferences decide
 * whether ads load and which artwork the pro buttons show. Purchase buttons store a code in
 * pendingAction, and onPurchasesUpdated later reads that code to choose which preference to
 * rewrite. The back key counts presses across launches and shows a rating dialog once the count
 * reaches three. onStart re-reads the flags, and onDestroy releases the ads, the image backgrounds
 * and the cache directory.
 */
package com.example.barun.babyappalinone.StaphalocaccalFoodPoisoning;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import app.menu.handlers.TypesPurchaseStateListener;
import app.menu.handlers.RateAppClickListener3;
import app.menu.handlers.DismissClickListener2;
import app.menu.handlers.FeedbackMailClickListener;
import app.menu.handlers.TypesBillingSetup;

/**
 * Registered as the billing client's purchase listener in onCreate, so every billing flow result
 * comes back to onPurchasesUpdated on this instance.
 */
public class typesofstaph extends Activity implements PurchasesUpdatedListener{
	public MemoryCache memoryCache = new MemoryCache();
    public boolean checkPayment;
    public BillingClient billingClient;
    /**
     * Shared by the click handlers and onPurchasesUpdated: 1 is set by the unlock-pro buttons, 3
     * by the consult buttons and 4 by the order buttons. Code 2, which clears the ads flag, is
     * also handled in the callback.
     */
    public int pendingAction;
    /**
     * Holds the "check" flag mirrored in checkPayment. It defaults to true, and while it is true
     * the banner ads load in onCreate.
     */
    public SharedPreferences paymentPrefs;
    public boolean lockEnabled;
    public SharedPreferences proPrefs,adPrefs,dietPrefs;
    public SharedPreferences myPrefs;
    /**
     * Back-press counter persisted under "key" in "MyPref". It runs 0 to 3 across launches; at 3
     * the rating dialog replaces finishing.
     */
    public int backCount;
    public Button orderButton,orderButton1,consultButton,consultButton1,unlockProButton,unlockProButton1;
    public ImageView image1View,image2View ,image3View,image4View,image5View,image6View,image7View,subImage,promoImage,backButton;
    public String dietitianInfo;
    public LinearLayout adsLayout1,adsLayout2;
    public AdView topAdView,bottomAdView;
    public LinearLayout adsCrossLayout1,adsCrossLayout2;
    public Button contactUsButton,contactUsButton1;
    public AlertDialog rateDialog;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The value read into responseCode selects one of three branches below. Any other response
        // code falls through and nothing happens.
        int responseCode = billingResult.a;
        if (responseCode == BillingClient.BillingResponseCode.OK) {

            // On success the owned in-app items are re-queried, and the first entry's value is
            // kept in dietitianInfo. Action 3 then stores that value as the order reference.
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            dietitianInfo = purchasesResult.a.get(0).a();
            String dietInfo = purchasesResult.a.get(0).a();
            // Each action clears its own flag in both the preference and the field, so the current
            // screen and later launches agree. For example, after action 1 the "lock" flag becomes
            // false, and the next onCreate shows the go-to-pro artwork.
            if (pendingAction == 2) {
                if (checkPayment) {
                    AppUtils.saveBoolean( paymentPrefs, "check",false); checkPayment=false;
                }
            } else if (pendingAction == 1) {
                if (lockEnabled) {
                    AppUtils.saveBoolean( proPrefs, "lock",false); lockEnabled=false;
                }
            } else if (pendingAction == 3) {
                // Saves the order reference with an instruction text, then reads the reference
                // back into dietitianInfo from the same preferences.
                AppUtils.putStrings( dietPrefs.edit(), "dietitian",dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = dietPrefs.getString("dietitian", " ");
                 myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                // Writes empty strings for "diet.chart" and "info1" into a separate preferences
                // file, not into myPrefs or dietPrefs.
                AppUtils.putStrings( getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish() only schedules this activity to close, so the method keeps running:
            // MainActivity is opened and the consume loop below still executes.
            finish();
            Intent go6 = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(go6);
            // Only purchases in the PURCHASED state are consumed. Consuming lets the same in-app
            // item be bought again. Results go asynchronously to TypesPurchaseStateListener, which
            // receives this activity.
            for (Purchase purchase : purchases) {
                int purchaseState = purchase.b();
                if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                    String purchaseToken = purchase.c();
                    // A missing token stops the loop with an exception, and any purchases after it
                    // in the list are not consumed.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }

                    final ConsumeParams consumeParams = new ConsumeParams();
                    consumeParams.a = purchaseToken;
                    TypesPurchaseStateListener purchaseStateListener = new TypesPurchaseStateListener(typesofstaph.this);
                    billingClient.consumeAsync(consumeParams, purchaseStateListener);
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // nothing to do when the user cancels the purchase flow
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An item the user already owns gets the same preference updates as a successful
            // purchase. This branch neither consumes the item, finishes the screen nor opens
            // MainActivity.
            if (pendingAction == 2) {
                if (checkPayment) {
                    AppUtils.saveBoolean( paymentPrefs, "check",false); checkPayment=false;
                }
            } else if (pendingAction == 1) {
                if (lockEnabled) {
                    AppUtils.saveBoolean( proPrefs, "lock",false);
                    lockEnabled=false;
                }
            } else if (pendingAction == 3) {
                // Here dietitianInfo still holds the value loaded in onCreate or kept from an
                // earlier successful purchase; it is not re-queried in this branch.
                AppUtils.putStrings( dietPrefs.edit(), "dietitian",dietitianInfo,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = dietPrefs.getString("dietitian", " ");
                String diet1 = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {
                AppUtils.putStrings( getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String dietchart = myPrefs.getString("diet.chart", "");
                String diet = myPrefs.getString("info1", "");
            }
        }


    }

    @Override
    public void onBackPressed() {

        // Each press moves the count up one step and saves it at once. The check below therefore
        // sees the new value in the same press: going from 2 to 3 shows the dialog immediately.
        if (backCount == 0) {
            backCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            Editor editor = myPrefs.edit();
             editor.putInt("key", backCount);
            editor.apply();
        } else if (backCount == 1) {
            backCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        }

        else if (backCount == 2) {
            backCount= 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            Editor editor = myPrefs.edit();
            editor.putInt("key", backCount);
            editor.apply();
        }
        // Worked example from a fresh install: the first press sets 1 and finishes, the next
        // launch's press sets 2 and finishes, and the third sets 3 and shows the dialog. After
        // that the count stays at 3, so every later back press shows the dialog instead of
        // finishing.
        if (backCount== 3) {

            // The dialog is shown before setContentView so that its window exists when the custom
            // rateus layout is set. It cannot be cancelled by touch or back, so only its buttons
            // close it.
            rateDialog = new AlertDialog.Builder(
                    typesofstaph.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesomeButton = (Button) rateDialog
                    .findViewById(R.id.bawesome);
            Button reasonButton = (Button) rateDialog
                    .findViewById(R.id.breason);
            Button laterButton = (Button) rateDialog
                    .findViewById(R.id.blater);
            // Each dialog button gets a handler that receives this activity. The actions are rate,
            // dismiss, and send feedback by mail.
            awesomeButton.setOnClickListener(new RateAppClickListener3(typesofstaph.this));
            laterButton.setOnClickListener(new DismissClickListener2( typesofstaph.this));
            reasonButton.setOnClickListener(new FeedbackMailClickListener(typesofstaph.this));
        }else {
            finish();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.typesofstaph);
        // Only asks the VM to collect garbage; the runtime is free to ignore the request.
        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value, 0 on a new instance, is the default when nothing has been saved
        // yet.
        backCount = myPrefs.getInt("key", backCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int adCount = adPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        // The lock flag defaults to true, meaning locked. Once it is false the pro buttons open
        // AllProfeatures instead of recording a purchase action.
        lockEnabled = proPrefs.getBoolean("lock", true);
        orderButton1 = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        dietPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        dietitianInfo = dietPrefs.getString("dietitian", "");
        String demilablInfo = dietPrefs.getString("info", "");
        String dietchart = dietPrefs.getString("diet.chart", "");
        String dietplan = dietPrefs.getString("info1", "");
        // Both pro buttons, one in each included toolbar, show the same artwork chosen from the
        // lock flag.
        if (!lockEnabled) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // Passing this activity as the listener routes purchase results to onPurchasesUpdated. The
        // setup callback object also receives this activity.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.startConnection(new TypesBillingSetup(typesofstaph.this));
        // The two consult buttons, like the two order buttons below, share one behaviour. Each
        // pair sits in a different included layout, and tapping either one records the pending
        // action.
        consultButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction=3;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(typesofstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }

        });
        consultButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction=3;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(typesofstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }

        });



        orderButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(typesofstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                }
                catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(typesofstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // While locked the tap only records action 1; when unlocked it goes straight to the pro
        // features screen.
        unlockProButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (lockEnabled) {
                    try {
                        pendingAction = 1;
                    }
                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(typesofstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                } else if (!lockEnabled) {
                    Intent gopro = new Intent(typesofstaph.this, AllProfeatures.class);
                    startActivity(gopro);
                }
            }
        });

        unlockProButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (lockEnabled) {
                    try {
                        pendingAction = 1;
                    }
                    catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(typesofstaph.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                } else if (!lockEnabled) {
                    Intent gopro = new Intent(typesofstaph.this, AllProfeatures.class);
                    startActivity(gopro);
                }
            }
        });



        // Builds a mailto intent with the support address, a subject and a body that include the
        // app name. A chooser lets the user pick a mail app.
        contactUsButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    // If no app can handle the intent, the exception is caught and ignored, so the
                    // tap simply does nothing.
                    startActivity(Intent.createChooser(emailIntent,
                            "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }


            }
        });
        contactUsButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{"support@healthapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent,
                            "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }


            }
        });

        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backButton = findViewById(R.id.back);
       image1View = findViewById(R.id.image1);
        image2View = findViewById(R.id.image2);
        image3View= findViewById(R.id.image3);
        image4View = findViewById(R.id.image4);
        image5View= findViewById(R.id.image5);
       image6View = findViewById(R.id.image6);
        image7View= findViewById(R.id.image7);

        image1View.setBackgroundResource(R.drawable.image4_sta);
        image2View.setBackgroundResource(R.drawable.image5_sta);
        image3View.setBackgroundResource(R.drawable.image6_sta);
        image4View.setBackgroundResource(R.drawable.image7_sta);
        image5View.setBackgroundResource(R.drawable.image8_sta);
        image6View.setBackgroundResource(R.drawable.image9_sta);
        image7View.setBackgroundResource(R.drawable.image10_sta);

        adsCrossLayout1 = findViewById(R.id.AdsCross1);
        adsCrossLayout2 = findViewById(R.id.AdsCross2);
        adsLayout1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and are only shown from onAdLoaded. An ad that fails to
        // load therefore leaves no empty space on screen.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);
        // Both cross areas have empty click handlers, so tapping them does nothing.
        adsCrossLayout1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            }
        });

        adsCrossLayout2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            }
        });


        promoImage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent go13 = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(go13);

            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow goes through the same counter and dialog logic as the
                // hardware back key.
                onBackPressed();

            }
        });


        System.gc();
        Runtime.getRuntime().gc();
        memoryCache.clear();
        // Ads are requested only while the ads flag is still true. Purchase action 2 sets it
        // false, and from then on ads no longer load in onCreate.
        if (checkPayment) {
            topAdView = findViewById(R.id.adView1);
            AdRequest.Builder topadRequest = AppUtils.newAdRequestBuilder( topAdView, View.GONE);
            AdRequest topadRequest1 = new AdRequest(topadRequest);
            topAdView.loadAd(topadRequest1);
            // The listener is attached after loadAd has been called, and the view and its
            // container become visible only on a successful load.
            topAdView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });
            bottomAdView = findViewById(R.id.adView2);
           AdRequest.Builder bottomadRequest = AppUtils.newAdRequestBuilder( bottomAdView, View.GONE);
            AdRequest bottomadRequest1 = new AdRequest(bottomadRequest);
            bottomAdView.loadAd(bottomadRequest1);
            bottomAdView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }

    }
    public void onDestroy() {
        super.onDestroy();
        // The ad views are null when ads were never requested, hence the checks before destroy.
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
        // Passing 0 removes each background drawable from its image view.
        image1View.setBackgroundResource(0);
        image2View.setBackgroundResource(0);
        image3View.setBackgroundResource(0);
        image4View.setBackgroundResource(0);
        image5View.setBackgroundResource(0);
        image6View.setBackgroundResource(0);
        image7View.setBackgroundResource(0);
        try {
            // Removes every file and folder in the app cache, the cache directory itself included.
            // A failure is logged and does not stop the rest of onDestroy.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // always throws; the exception is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes children depth-first and then the directory itself, returning true only if
     * everything was removed. It returns false for null or a path that is neither a file nor a
     * directory.
     */
    public static boolean deleteRecursive(File file) {

        if ((file != null) && file.isDirectory()) {
            String[] children = file.list();
            int i = 0;

            // The first child that cannot be deleted aborts the walk at once. Later siblings and
            // the parent directory are left in place.
            while (i < children.length) {

                if (!deleteRecursive(new File(file, children[i]))) {

                    return false;
                }
                i++;
            }

            // An empty directory skips the loop and is deleted directly.
            return file.delete();
        }
        if ((file != null) && file.isFile()) {

            return file.delete();
        }
        return false;
    }



    @Override
    public void onStart() {
        // Reloading the flags every time the screen becomes visible picks up changes made while
        // another activity, such as AllProfeatures or MainActivity, was in front.
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        lockEnabled = proPrefs.getBoolean("lock", true);
         paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        backCount = myPrefs.getInt("key", backCount);
        adPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        int adCount=adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
