/*
 * Shows the botulism symptoms screen with two header button rows, optional banner ads and an
 * in-app billing hookup, and keeps purchase-driven flags in SharedPreferences. onCreate and
 * onStart load the "lock", "check", "key" and order-number values into fields. The header buttons
 * record an action code in pendingAction, and onPurchasesUpdated reads that code to decide which
 * flag or stored string to change once a billing result arrives. A cleared "lock" makes the unlock
 * buttons open AllProfeatures, and a cleared "check" stops the banner ads from loading on the next
 * onCreate. onBackPressed counts back presses in the "MyPref" file and shows a rating dialog on
 * the third one, and onDestroy releases ads, images and the cache directory.
 */
package com.example.barun.babyappalinone.Botulism;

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
import app.purchase.listeners.SymptomsAppLinkListener;
import app.purchase.listeners.SymptomsResetListener;
import app.purchase.listeners.SymptomsFeedbackEmailListener;
import app.purchase.listeners.SymptomsInAppQueryCallback;
import app.purchase.listeners.SymptomsPrefsCallback;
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

public class symptoms extends Activity implements PurchasesUpdatedListener  {



    /**
     * Backs paymentChecked through the "check" key of the "payment" file; the pendingAction 2
     * purchase branch writes false there.
     */
    public SharedPreferences paymentPreferences;
    public SharedPreferences proPreferences;
    public SharedPreferences myPreferences;
    public SharedPreferences dietPreferences;
    public SharedPreferences adPreferences;
    /**
     * True while banner ads should load; it is read with a default of true, so a fresh install
     * shows ads until the "check" key is saved as false.
     */
    public boolean paymentChecked;
    /**
     * True while pro features stay locked; it defaults to true when "lock" has never been saved,
     * and it decides both the unlock button image and what a click on that button does.
     */
    public boolean locked;
    public LinearLayout topAdsLayout;
    public LinearLayout bottomAdsLayout;
    public LinearLayout crossAds1Layout;
    public LinearLayout crossAds2Layout;
    public Button unlockProButton;
    public Button orderButton;
    public Button secondUnlockProButton;
    public Button secondOrderButton;
    /**
     * Order number kept in the "dietitian" key of the "ashish" file; onCreate loads it and the
     * success branch of onPurchasesUpdated overwrites it.
     */
    public String orderNumber;
    public Button consultButton;
    public Button secondConsultButton;
    public AlertDialog rateUsDialog;
    /**
     * Back-press count mirrored in the "key" entry of "MyPref"; while it holds 3 the rating dialog
     * is shown instead of closing the screen.
     */
    public int pressCount;
    public Button contactUsButton;
    public Button secondContactUsButton;
    public ImageView promoImage;
    public ImageView subImage;
    public ImageView backImage;
    public MemoryCache memoryHelper = new MemoryCache();
    public AdView bottomAdView;
    public AdView topAdView;
    public BillingClient billingClient;

    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView thirdImage;
    /**
     * Action code set by the header buttons and read by onPurchasesUpdated: 1 for unlocking pro, 3
     * for the consult flow and 4 for the order flow, while 2 selects the branch that clears the ad
     * flag.
     */
    public int pendingAction;


    /**
     * Called by the billing client with each purchase result. A response of 0 (OK) runs the
     * pendingAction branch, restarts on MainActivity and consumes completed purchases, while
     * ITEM_ALREADY_OWNED runs the same branch without restarting or consuming. Any other response
     * leaves every flag unchanged.
     */
    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        int response = responseCode.a;
        Purchase.PurchasesResult result;
        if (response==0)

        {

                // Queries owned in-app items and keeps a value from the first entry as
                // orderNumber; get(0) needs at least one entry in the result or it throws.
                result = billingClient.queryPurchases("inapp");

                orderNumber = result.a.get(0).a();

                result.a.get(0).a();



            if (pendingAction == 2) {


                // Writes only while the flag is still true, so a repeated result does not rewrite
                // the file; saving false makes onCreate skip loading the banner ads from then on.
                if (paymentChecked) {

                    boolean check = false;
                    AppUtils.saveBoolean(paymentPreferences, "check", false);
                    paymentChecked = check;
                }




            } else if (pendingAction == 1) {

                // Saving false for "lock" makes the next onCreate show the go_to_pro_feature image
                // and turns both unlock buttons into links to AllProfeatures.
                if (locked) {

                    boolean lock = false;
                    AppUtils.saveBoolean(proPreferences, "lock", false);
                    locked = lock;
                }



            } else if (pendingAction == 3) {


                // Passes the keys "dietitian" and "info" with the order number and a support
                // message to AppUtils.putStrings on the "ashish" editor, then reads "dietitian"
                // back into orderNumber with a single space as the fallback.
                AppUtils.putStrings(dietPreferences.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber =dietPreferences.getString("dietitian", " ");
                String message = myPreferences.getString("info", " ");


            } else if (pendingAction == 4) {



                // Writes empty strings for "diet.chart" and "info1" through AppUtils.putStrings
                // into the "sampleuser" file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String messageSubmit = myPreferences.getString("diet.chart", "");

                messageSubmit = myPreferences.getString("info1", "");


            }


            // finish() only marks this activity for closing, so startActivity still runs and the
            // user lands on MainActivity instead of coming back here.
            finish();
            startActivity(new Intent(getApplicationContext(),MainActivity.class));


            // Entries matching PURCHASED are consumed with SymptomsPrefsCallback as the listener,
            // which lets the same in-app item be bought again; PENDING and UNSPECIFIED_STATE
            // entries are left alone.
            for (Purchase purchase : purchases) {

                switch (purchase.b()) {
                    case Purchase.PurchaseState.PURCHASED:
                        String token = purchase.c();
                        // A missing token throws before consumeAsync is reached, which ends the
                        // loop and skips any remaining purchases.
                        if (token == null) {

                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        final ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = token;
                        final SymptomsPrefsCallback listener = new SymptomsPrefsCallback(this);
                        billingClient.consumeAsync(consumeParams, listener);
                    // PURCHASED falls through to this shared break after starting the consume
                    // call, so nothing more runs for any state.
                    case Purchase.PurchaseState.PENDING:
                    case Purchase.PurchaseState.UNSPECIFIED_STATE:
                        break;

                }
            }

        }else if (response == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)// item already own response

        {
            // For ITEM_ALREADY_OWNED the same pendingAction branches run as on success, but the
            // activity stays open and nothing is consumed.
            if (pendingAction == 2) {


                if (paymentChecked) {

                    boolean check = false;
                    AppUtils.saveBoolean(paymentPreferences, "check", false);
                    paymentChecked = check;
                }




            } else if (pendingAction == 1) {

                if (locked) {

                    boolean lock = false;
                    AppUtils.saveBoolean(proPreferences, "lock", false);
                    locked = lock;
                }



            } else if (pendingAction == 3) {


                AppUtils.putStrings(dietPreferences.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber =dietPreferences.getString("dietitian", " ");
                String message = myPreferences.getString("info", " ");


            } else if (pendingAction == 4) {



                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                String messageSubmit = myPreferences.getString("diet.chart", "");

                messageSubmit = myPreferences.getString("info1", "");


            }


        }


        }



    /**
     * Reloads the lock, payment and back-press values each time the screen becomes visible, so
     * values written while another activity was in front are picked up; the views set up in
     * onCreate are not touched here.
     */
    @Override
    public void onStart() {


        proPreferences = getSharedPreferences("pro", 0);
        locked = proPreferences.getBoolean("lock", true);

        paymentPreferences = getSharedPreferences("payment", 0);
        paymentChecked = paymentPreferences.getBoolean("check", true);

        myPreferences = getSharedPreferences("MyPref", 0);
        // The field itself is the fallback, so a missing "key" keeps the in-memory count, which is
        // 0 on a fresh instance.
        pressCount = myPreferences.getInt("key", pressCount);

        adPreferences = getSharedPreferences("my pref1", 0);
        adPreferences.getInt("ads", 0);


        super.onStart();

    }

    /**
     * Steps the persisted counter from 0 to 1 to 2 to 3. Trace from a fresh install: press one
     * saves 1 and closes, press two saves 2 and closes, and press three saves 3 and shows the
     * rating dialog in the same call. Values above 3 match no branch and just finish.
     */
    @Override
    public void onBackPressed() {


        if (pressCount == 0) {

            pressCount = 1;
            myPreferences = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editore = myPreferences.edit();

            editore.putInt("key", pressCount);
            editore.apply();

        }
        else if (pressCount == 1) {

            pressCount = 2;
            myPreferences = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editore = myPreferences.edit();

            editore.putInt("key", pressCount);
            editore.apply();

        }
        else if (pressCount == 2)

        {


            pressCount = 3;
            myPreferences = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editore = myPreferences.edit();

            editore.putInt("key", pressCount);
            editore.apply();

        }
        // Checked after the increments rather than as part of the chain, so both reaching 3 and
        // staying at 3 open the dialog.
        if (pressCount == 3) {


            rateUsDialog = new AlertDialog.Builder(this).create();
            // show() comes before setContentView because AlertDialog installs its own layout when
            // first shown, which would replace content set earlier.
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // Not cancelable, so back or an outside tap cannot dismiss it; one of the three
            // buttons below has to handle the choice.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button awesomeButton = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button reasonButton = (Button) rateUsDialog.findViewById(R.id.breason);
            Button laterButton = (Button) rateUsDialog.findViewById(R.id.blater);

            awesomeButton.setOnClickListener(new SymptomsAppLinkListener(this));

            laterButton.setOnClickListener(new SymptomsResetListener(this));

            reasonButton.setOnClickListener(new SymptomsFeedbackEmailListener(this));
        } else {
            finish();


        }
    }


    /**
     * Loads the stored flags before any view logic, because locked picks the unlock button image
     * and paymentChecked decides whether ads load at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.symptoms_botulism);

        proPreferences = getSharedPreferences("pro", 0);
        locked = proPreferences.getBoolean("lock", true);

        myPreferences = getSharedPreferences("MyPref", 0);
        pressCount = myPreferences.getInt("key", pressCount);

        adPreferences = getSharedPreferences("my pref1", 0);
        adPreferences.getInt("ads", 0);

        paymentPreferences = getSharedPreferences("payment", 0);
        paymentChecked = paymentPreferences.getBoolean("check", true);

        // The layout holds the same header twice, under include and include1, so every button has
        // a second copy that is wired with the same behaviour below.
        View headerView = findViewById(R.id.include);

        orderButton = (Button)headerView.findViewById(R.id.order);
        consultButton = (Button)headerView.findViewById(R.id.consult);
        contactUsButton = (Button)headerView.findViewById(R.id.contact_us);
        unlockProButton = (Button)headerView.findViewById(R.id.unlock_pro);


        View proHeaderView = findViewById(R.id.include1);

        secondOrderButton = (Button)proHeaderView.findViewById(R.id.order1);
        secondConsultButton = (Button)proHeaderView.findViewById(R.id.consult1);
        secondContactUsButton = (Button)proHeaderView.findViewById(R.id.contact_us1);
        secondUnlockProButton = (Button)proHeaderView.findViewById(R.id.unlock_pro1);



        dietPreferences = getSharedPreferences("ashish", 0);
        // Read with an empty fallback here, unlike the single-space fallback used when
        // onPurchasesUpdated reads the same key.
        orderNumber = dietPreferences.getString("dietitian", "");
        String message = dietPreferences.getString("info", "");
        String messageGift = dietPreferences.getString("diet.chart", "");
        String messageNumber = dietPreferences.getString("info1", "");

        if(!locked)
        {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            secondUnlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        }

        else{

            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            secondUnlockProButton.setBackgroundResource(R.drawable.unlock_pro);

        }
        // Both trailing arguments are this activity, which implements PurchasesUpdatedListener;
        // startConnection then hands the connection result to SymptomsInAppQueryCallback.
        billingClient = new BillingClientImpl(null, true, symptoms.this, this);

        billingClient.startConnection(new SymptomsInAppQueryCallback(this));


        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {
                    // Only records code 3; the order-number branch in onPurchasesUpdated runs when
                    // a later billing result arrives.
                    pendingAction =  3;


                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast toast = Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT);
                    toast.show();

                }
            }
        });

        secondConsultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {
                    pendingAction =  3;


                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast toast = Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT);
                    toast.show();

                }
            }
        });






        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Code 4 selects the branch that blanks the "diet.chart" and "info1" entries
                    // of "sampleuser".
                    pendingAction =  4;


                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast toast = Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT);
                    toast.show();

                }
            }
        });


        secondOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    pendingAction =  4;


                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast toast = Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT);
                    toast.show();

                }
            }
        });


        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                    // While locked, the click only records code 1 for the purchase callback; once
                    // unlocked, the same button opens AllProfeatures.
                    if (locked) {


                        try {
                            pendingAction =  1;
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                            Toast toast = Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT);
                            toast.show();

                        }




                    }

                  else  if (!locked) {
                        Intent myIntent1 = new Intent(symptoms.this, AllProfeatures.class);
                        symptoms.this.startActivity(myIntent1);
                    }





            }
        });
        secondUnlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (locked) {


                    try {
                        pendingAction =  1;
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                        Toast toast = Toast.makeText(symptoms.this, "Please add your google account", Toast.LENGTH_SHORT);
                        toast.show();

                    }



                }

               else if (!locked){
                    Intent myIntent1 = new Intent(symptoms.this, AllProfeatures.class);
                    symptoms.this.startActivity(myIntent1);
                }


            }
        });

        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
                // recipient, the subject and a body that includes the app name are prefilled.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"help@support.example"});
                i.putExtra(Intent.EXTRA_SUBJECT,"User Enquiry From App: " + getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT,"Dear support.example Technical Support\nI downloaded your App " +getResources().getString(R.string.app_name)+ " and I have following Query:\n\n");
                // With no email app installed the exception is swallowed and the click does
                // nothing visible.
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // handle situation that email clients not exist

                }


            }
        });

        secondContactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"help@support.example"});
                i.putExtra(Intent.EXTRA_SUBJECT,"User Enquiry From App: " + getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT,"Dear support.example Technical Support\nI downloaded your App " +getResources().getString(R.string.app_name)+ " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));

                } catch (ActivityNotFoundException ex) {
                    // handle situation that email clients not exist
                }

            }
        });






        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);

        firstImage = (ImageView) findViewById(R.id.image1);
        secondImage = (ImageView) findViewById(R.id.image2);
        thirdImage = (ImageView)findViewById(R.id.image3);



        firstImage.setBackgroundResource(R.drawable.image8_botulism);
        secondImage.setBackgroundResource(R.drawable.image9_botulism);
        thirdImage.setBackgroundResource(R.drawable.image10_botulism);



        crossAds1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
        crossAds2Layout = (LinearLayout) findViewById(R.id.AdsCross2);


        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped ad leaves no empty space.
        topAdsLayout = (LinearLayout) findViewById(R.id.linearads1);
        topAdsLayout.setVisibility(View.GONE);

        bottomAdsLayout = (LinearLayout) findViewById(R.id.linearads2);
        bottomAdsLayout.setVisibility(View.GONE);

        // Setting a listener makes the layout clickable, so its touches are consumed here instead
        // of reaching views behind it.
        crossAds1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View canvasView) {
                // clicks on the ad close area do nothing
            }
        });
        crossAds2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View canvasView) {
                // clicks on the ad close area do nothing
            }
        });









        promoImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final Intent myIntent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(myIntent);

            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View canvasView) {
                // Routes the on-screen back image through the same counter as the hardware back
                // key, so both count toward the rating dialog.
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();


        // Ads load only while paymentChecked is true; after the pendingAction 2 branch saves
        // false, this block is skipped on every later onCreate and both AdView fields stay null.
        if (paymentChecked) {

            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adBuilder1 = AppUtils.newAdRequestBuilder(topAdView,View.GONE);
            AdRequest adRequest1 = new AdRequest(adBuilder1);
            topAdView.loadAd(adRequest1);
            topAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {

                    // The AdView and its container become visible together, because the container
                    // was hidden during setup above.
                    topAdView.setVisibility(View.VISIBLE);
                    topAdsLayout.setVisibility(View.VISIBLE);

                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adBuilder = AppUtils.newAdRequestBuilder(bottomAdView,View.GONE);
            AdRequest adRequest = new AdRequest(adBuilder);
            bottomAdView.loadAd(adRequest);
            bottomAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {

                    bottomAdView.setVisibility(View.VISIBLE);
                    bottomAdsLayout.setVisibility(View.VISIBLE);

                }
            });

        }

















    }


    /**
     * Destroys each ad only if it was created, since both fields stay null when ads were skipped,
     * then clears the three image backgrounds and deletes the cache directory. A failure while
     * deleting is only logged, so the remaining cleanup still runs.
     */
    @Override
    public void onDestroy() {



        if (bottomAdView != null) bottomAdView.destroy();
        if (topAdView != null) topAdView.destroy();
        super.onDestroy();
       // Resource id 0 removes the background, dropping this activity's reference to each
       // drawable.
       firstImage.setBackgroundResource(0);
        secondImage.setBackgroundResource(0);
       thirdImage.setBackgroundResource(0);
        try {
            deleteDirectory(getCacheDir());
        } catch (Exception ex) {
            ex.printStackTrace();


        }
        AppUtils.cleanUp();



        try {
            PurchaseApplication.initialize();
            // always fails; the failure is logged below
            throw null;
        } catch (Exception ex) {
            AppUtils.logException("Exception: ", ex, "Constraints");
        }


    }



    /**
     * Deletes a file or a whole directory tree depth first and returns true only when everything
     * was removed. Children go first because File.delete fails on a non-empty directory: for a
     * folder holding a.txt and sub/b.txt it deletes a.txt, then b.txt, then sub, then the folder.
     * The first failing child stops the walk and returns false, leaving the rest in place. A null
     * path, or one that is neither a file nor a directory, returns false.
     */
    public static boolean deleteDirectory(File path) {
        if( path!= null && path.isDirectory()) {
            String[] children = path.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(path, children[i]));
                if (!success) {
                    return false;
                }
            }
            return path.delete();
        } else if(path!= null && path.isFile()) {
            return path.delete();
        } else {
            return false;
        }
    }

}
