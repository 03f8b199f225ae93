/*
 * Shows one page of vomiting advice as HTML text, with banner ads, pro-unlock, consult, order and
 * contact buttons, and takes in-app purchase results from the Play Billing client. A button tap
 * only records a numeric pendingAction. When the billing client later reports a result to
 * onPurchasesUpdated, that number picks which SharedPreferences flag or string is written, so the
 * tap has to happen before the result arrives. The lock, payment-check and back-press values live
 * in separate preference files, are re-read in onCreate and onStart, and decide how the screen is
 * drawn. Back presses are counted across launches, and the third one opens a rate-us dialog
 * instead of closing the screen.
 */
package com.example.barun.babyappalinone.Vomiting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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
import app.diet.listeners.EightRateClickListener;
import app.diet.listeners.EightPrefResetClickListener;
import app.diet.listeners.EightEmailFeedbackListener;
import app.diet.listeners.EightBillingSetupListener;
import app.diet.listeners.EightOrderResultListener;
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
 * Acts as its own PurchasesUpdatedListener, so every purchase result from billingClient arrives in
 * onPurchasesUpdated on this instance; the helper listeners built below are each given this
 * activity.
 */
public class EightActivity extends Activity implements PurchasesUpdatedListener {

    public ImageView backImage,subImage,promoImage;
    public LinearLayout linearLayout1,linearLayout2,AdsCross1,AdsCross2;
    public BillingClient billingClient;
    /**
     * Tells onPurchasesUpdated which purchase the next result belongs to: 1 unlocks pro, 2 clears
     * the payment check that turns ads on, 3 stores the order id for a consult, and 4 blanks the
     * stored diet chart. The default 0 matches no branch, so a result that arrives before any tap
     * writes no flag.
     */
    public int pendingAction;

    public MemoryCache billingHelper = new MemoryCache();

    public Button consultButton,orderButton,unlockButton,contactUsButton,orderButton1,consultButton1,contactUsButton1,unlockButton1;
    public TextView tv8,tv82,tv81;
    public SharedPreferences myPrefs,adsPrefs,proPrefs,diet,payPrefs;
    public AlertDialog rateUsDialog;
    public AdView adView1,adView2;
    /**
     * Mirror of "lock" in the "pro" preferences; true, the default when the key is unset, means
     * pro features are still locked.
     */
    public boolean lock;
    /**
     * Mirror of "key" in the "MyPref" preferences; it runs from 0 to 3 and is kept across
     * launches.
     */
    public int backPressCount;


    /**
     * Order id taken from the first listed in-app purchase, saved to the "ashish" preferences when
     * the action is a consult.
     */
    public String dietitian;
    /**
     * Mirror of "check" in the "payment" preferences; while it is true, onCreate requests the
     * banner ads.
     */
    public boolean subCheck;




    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // 0 = OK, 1 = user canceled, 7 = item already owned
        switch (billingResult.getResponseCode()) {
            case 0:


                // Asks the client for its cached in-app purchases and takes the first entry's
                // order id, instead of using the purchases list passed in.
                Purchase.PurchasesResult purchasesResult =
                        billingClient.queryPurchases("inapp");


                dietitian = purchasesResult.getPurchasesList().get(0).getOrderId();

                purchasesResult.getPurchasesList().get(0).getOrderId();




                // Each branch clears a preference flag and its field together, so the screen and
                // later onStart reads agree; the inner checks make a repeated result a no-op.
                if (pendingAction == 2) {
                    if (subCheck) {
                        payPrefs.edit().putBoolean("check", false).apply();
                        subCheck = false;
                    }

                } else if (pendingAction == 1) {
                    if (lock) {
                        SharedPreferences.Editor proEditor = proPrefs.edit();
                        proEditor.putBoolean("lock", false);
                        proEditor.apply();
                        lock = false;
                    }

                } else if (pendingAction == 3) {



                    // Saves the order id together with an instruction text, then reads the id back
                    // into the field, with " " as the fallback if the key is missing.
                    SharedPreferences.Editor dietEditor = diet.edit();
                    dietEditor.putString("dietitian", dietitian);
                    dietEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietEditor.apply();
                    dietitian = diet.getString("dietitian", " ");
                    myPrefs.getString("info", " ");

                } else if (pendingAction == 4) {
                    // Mode 0 is MODE_PRIVATE. Both keys are set to empty strings rather than
                    // removed, so later reads get "" instead of their defaults.
                    getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "").putString("info1", "").apply();
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");

                }
                // finish() does not end this method, so the consume loop below still runs after
                // MainActivity has been started.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));


                for (Purchase purchase : purchases) {

                    // State 1 is PURCHASED in the billing library; purchases in any other state
                    // are left unconsumed.
                    switch (purchase.getPurchaseState()) {
                        case 1:

                            String token = purchase.getPurchaseToken();
                            // Throwing here ends the whole loop, so any purchases after this one
                            // in the list are not consumed either.
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }

                            // Consuming lets the same in-app item be bought again; the outcome
                            // goes to EightOrderResultListener, which is built with this activity.
                            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                            EightOrderResultListener listener = new EightOrderResultListener(this);
                            billingClient.consumeAsync(params, listener);
                            break;
                    }
                }


                break;
            // The user cancelled: nothing is written and the activity stays open.
            case 1:


                break;
            // The item is already owned: this applies the same preference changes as a success,
            // but it does not query, consume or leave the screen. For action 3 the stored order id
            // is whatever dietitian already holds, either the value loaded in onCreate or one from
            // an earlier success.
            case 7:

                if (pendingAction == 2) {
                    if (subCheck) {
                        payPrefs.edit().putBoolean("check", false).apply();
                        subCheck = false;
                    }

                } else if (pendingAction == 1) {
                    if (lock) {
                        SharedPreferences.Editor proEditor = proPrefs.edit();
                        proEditor.putBoolean("lock", false);
                        proEditor.apply();
                        lock = false;
                    }

                } else if (pendingAction == 3) {



                    SharedPreferences.Editor dietEditor = diet.edit();
                    dietEditor.putString("dietitian", dietitian);
                    dietEditor.putString("info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietEditor.apply();
                    dietitian = diet.getString("dietitian", " ");
                    myPrefs.getString("info", " ");

                } else if (pendingAction == 4) {
                    getSharedPreferences("sampleuser", 0).edit().putString("diet.chart", "").putString("info1", "").apply();
                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");

                }


                break;
        }
    }
    @Override
    public void onBackPressed() {

        // Each press raises the count by one and saves it at once with apply(), so the next launch
        // resumes from the stored value. At 3 none of these branches match and the count stays at
        // 3.
        if(backPressCount == 0){


            backPressCount = 1;

            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);

            SharedPreferences.Editor editor =myPrefs.edit();

            editor.putInt("key", backPressCount);
            editor.apply();
        }

        else if(backPressCount == 1){

            backPressCount = 2;

            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);

            SharedPreferences.Editor  editor =myPrefs.edit();

            editor.putInt("key", backPressCount);
            editor.apply();
        }

        else if(backPressCount==2){

            backPressCount = 3;

            myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);

            SharedPreferences.Editor  editor =myPrefs.edit();

            editor.putInt("key", backPressCount);
            editor.apply();

        }

        // Trace: a fresh install reads 0, so the first press saves 1 and finishes, the second
        // saves 2 and finishes, and the third saves 3 and shows the dialog; every press after that
        // shows the dialog again.
        if(backPressCount==3){

            // AlertDialog installs its own layout when it is first shown, so show() comes before
            // setContentView; in the other order the rateus layout would be replaced.
            rateUsDialog = new AlertDialog.Builder(EightActivity.this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // The dialog is not cancelable, so back presses and taps outside it leave it open.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");

            final Button awesome_button = (Button)rateUsDialog.findViewById(R.id.bawesome);
            final Button breason_button = (Button)rateUsDialog.findViewById(R.id.breason);
            final Button blater_button = (Button)rateUsDialog.findViewById(R.id.blater);

            awesome_button.setOnClickListener(new EightRateClickListener(this));
            breason_button.setOnClickListener(new EightEmailFeedbackListener(this));
            blater_button.setOnClickListener(new EightPrefResetClickListener(this));

        }

        else{

            // Below 3 the press just closes the screen, and the raised count has already been
            // saved.
            finish();

        }



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_eight_vomiting);

        tv8 = (TextView) findViewById(R.id.tv8);
        // The page text comes from HTML string resources, rendered with Html.fromHtml so their
        // markup shows as styling.
        tv8.setText(Html.fromHtml(getResources().getString(R.string.ate_vomiting)));
        tv81 = (TextView) findViewById(R.id.tv81);
        tv81.setText(Html.fromHtml(getResources().getString(R.string.ate1_vomiting)));
        tv82 = (TextView) findViewById(R.id.tv82);
        tv82.setText(Html.fromHtml(getResources().getString(R.string.ate2_vomiting)));

        payPrefs = this.getSharedPreferences("payment", MODE_PRIVATE);
        // Both this default and the lock default are true, so with no saved preferences the ads
        // are shown and pro stays locked.
        subCheck = payPrefs.getBoolean("check", true);

        myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
        // The field's current value, 0 on a new instance, is the fallback when "key" is unset.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = this.getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);

        proPrefs = this.getSharedPreferences("pro", MODE_PRIVATE);
        lock = proPrefs.getBoolean("lock",true);

        // The same four buttons appear in two included layouts, include and include1, and each
        // pair is wired the same way below.
        orderButton = (Button)findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button)findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button)findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockButton = (Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockButton1 = (Button)findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        diet = this.getSharedPreferences("ashish", MODE_PRIVATE);

        dietitian = diet.getString("dietitian","");
        diet.getString("info","");
        diet.getString("diet.chart", "");
        diet.getString("info1", "");

        // The unlock buttons show an unlock image while locked and a go-to-features image once
        // unlocked, matching what their click handlers do in each state.
        if(!lock){

            unlockButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

        }
        else if(lock){

            unlockButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockButton1.setBackgroundResource(R.drawable.unlock_pro);

        }

        // Purchase results come back to this activity, and EightBillingSetupListener is called
        // when connection setup finishes.
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.startConnection(new EightBillingSetupListener(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {


                try {

                    // The tap only records action 3; the consult order id is written later, when a
                    // purchase result reaches onPurchasesUpdated.
                    pendingAction = 3;



                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {


                try {

                    pendingAction = 3;



                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {

                try {

                    // Action 4 marks the next purchase result as a diet-chart order, which blanks
                    // the "sampleuser" chart keys.
                    pendingAction = 4;



                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {


                try {

                    pendingAction = 4;



                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        unlockButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {


                // While locked, a tap records action 1 for the next purchase result; once
                // unlocked, it opens the pro features screen instead.
                if(lock) {
                    try {

                        pendingAction = 1;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }

                else if(!lock){

                    Intent newact = new Intent(EightActivity.this, AllProfeatures.class);
                    startActivity(newact);



                }


            }
        });

        unlockButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {


                if(lock) {
                    try {

                        pendingAction = 1;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(EightActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                }

                else if(!lock){

                    Intent newact = new Intent(EightActivity.this, AllProfeatures.class);
                    startActivity(newact);



                }


            }
        });


        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {

                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, with the
                // recipient, subject and body filled in from extras. If no activity can take it,
                // the exception is swallowed and the tap does nothing.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapps.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapps.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {

                }

            }
        });

        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {


                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapps.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapps.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {

                }

            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        AdsCross1 =(LinearLayout)findViewById(R.id.AdsCross1);
        AdsCross2 =(LinearLayout)findViewById(R.id.AdsCross2);

        linearLayout1=(LinearLayout)findViewById(R.id.linearads1);
        linearLayout2=(LinearLayout)findViewById(R.id.linearads2);

        // The ad containers start hidden and are shown only from onAdLoaded, so no empty space
        // appears when ads are off or fail to load.
        linearLayout1.setVisibility(View.GONE);

        linearLayout2.setVisibility(View.GONE);

        AdsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



            }
        });

        AdsCross2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


            }
        });


        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Opens GiftActivity on top of this screen without finishing it.
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);

            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Routing the back image through onBackPressed keeps its taps in the same saved
                // count and rate-us flow as the system back button.
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();

        billingHelper.clear();


        // Ads are requested only while the payment check is still true. Once a result for action 2
        // clears it, later launches skip both banners.
        if(subCheck) {


            // the banner stays hidden until an ad has loaded
            adView1 = (AdView) findViewById(R.id.adView1);
            adView1.setVisibility(View.GONE);
            AdRequest adRequest1 = new AdRequest.Builder().build();

            adView1.loadAd(adRequest1);
            adView1.setAdListener( new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    linearLayout1.setVisibility(View.VISIBLE);

                }

            });


            adView2 = (AdView) findViewById(R.id.adView2);
            adView2.setVisibility(View.GONE);
            AdRequest adRequest2 = new AdRequest.Builder().build();

            adView2.loadAd(adRequest2);

            adView2.setAdListener( new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    linearLayout2.setVisibility(View.VISIBLE);

                }

            });

        }

    }

    @Override
    public void onDestroy(){

        // The ad views are destroyed before super.onDestroy(). Both stay null when subCheck was
        // false in onCreate, hence the null checks.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        Runtime.getRuntime().gc();
        System.gc();
        try {

            // Removes the whole cache directory, the directory itself included; any exception is
            // printed and teardown carries on.
            deleteRecursively(getCacheDir());

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            PurchaseApplication.initialize();
            // always fails here; the failure is only logged below
            throw null;

        } catch (Exception e) {
            Log.e("Constraints", "Exception: " + e);
        }


    }
    /**
     * Deletes depth first and stops at the first failure, returning false. A directory is removed
     * only after all its children: with children a and b/c, the files a and c go before b, and b
     * goes before the directory itself. A null or missing path returns false.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) return false;
            }
            return dir.delete();
        } else if(dir != null && dir.isFile()) return dir.delete();
        else return false;
    }

    @Override
    public void onStart(){


        // Re-reads the three stored values each time the screen becomes visible, so values saved
        // while it was hidden are picked up; the button images and ads set up in onCreate are not
        // redrawn here.
        proPrefs = this.getSharedPreferences("pro", MODE_PRIVATE);
        lock = proPrefs.getBoolean("lock",true);

        payPrefs = this.getSharedPreferences("payment", MODE_PRIVATE);
        subCheck = payPrefs.getBoolean("check", true);

        myPrefs = this.getSharedPreferences("MyPref", MODE_PRIVATE);
        backPressCount = myPrefs.getInt("key",backPressCount);

        adsPrefs = this.getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);

        super.onStart();
    }

}
