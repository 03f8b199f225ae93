/*
 * Shows a bronchitis page: ten text views get HTML-rendered string resources and seven images get
 * drawables, while several SharedPreferences files supply the pro-lock, ad and back-press state.
 * Two identical button bars record a pending action code (consult, order, unlock) or open the
 * pro-features screen or an email chooser, and banner ads load only while the "payment" flag is
 * true. When d is called with a result, it applies the effect chosen by pendingAction, persists
 * the new flags, and passes each purchase whose b() is 1 to billingClient.a. Back presses are
 * counted across visits in "MyPref", and the third one shows a rating dialog instead of finishing.
 */
package com.example.barun.babyappalinone.Bronchitis;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.diet.listeners3.FourRateClickListener;
import app.diet.listeners3.FourResetClickListener;
import app.diet.listeners3.FourFeedbackClickListener;
import app.diet.listeners3.FourInventoryCallback;
import app.diet.listeners3.FourStateListener;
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
 * Implementing i lets the activity be handed to the b_2 constructor in onCreate; d is the method
 * it overrides from i.
 */
public class FourActivity extends Activity implements i {
    public TextView introText, subtitleText, headerText, step1Text, step2Text, step3Text, step4Text, step5Text, step6Text, step7Text;
    public Button consultButton, orderButton, contactUsButton, unlockProButton;
    public Button consultButton1, orderButton1, contactUsButton1, unlockProButton1;
    public AdView topAdView, bottomAdView;
    /**
     * Built in onCreate; d queries it with c("inapp") and hands it parameters through a(...).
     */
    public a_2 billingClient;
    /**
     * Persisted in "MyPref" under "key" and stepped 0, 1, 2, 3 by onBackPressed; nothing in this
     * class lowers it, so once it is 3 every back press shows the rating dialog.
     */
    public int backPressCount;
    public SharedPreferences myPrefs , orderPrefs, proPrefs, paymentPrefs, adsPrefs;
    /**
     * Cleared once in onCreate after the views are set up.
     */
    public MemoryCache billingHelper = new MemoryCache();
    /**
     * Set by the button listeners (1 unlock, 3 consult, 4 order) and read in d to pick which
     * preference to change; its default of 0 matches no branch in d.
     */
    public int pendingAction;
    /**
     * Starts as the stored "dietitian" string and is overwritten in d with a() of the first entry
     * returned by billingClient.c("inapp").
     */
    public String dietitianInfo;
    /**
     * proLock true means the pro features are still locked and payment true means ads are shown;
     * both default to true when no value is stored, so a fresh install is locked and shows ads.
     */
    public boolean proLock, payment;
    public AlertDialog rateDialog;
    public LinearLayout Ads1, Ads2,adscrclayout1,adscrclayout2;
    public ImageView promoImg, subImg, burgerImg,one,two,three,four,five,six,seven;


    /**
     * Order matters: flags are read before the unlock buttons are styled and before the ads block,
     * which runs only when payment is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four);

        introText = (TextView) findViewById(R.id.tv4i);
        // Html.fromHtml turns the markup inside each string resource into styled text; the same
        // pattern repeats for all ten text views.
        introText.setText(Html.fromHtml(getResources().getString(R.string.bron_fouri)));

        subtitleText = ( TextView )findViewById( R.id.tv45i);
        subtitleText.setText( Html.fromHtml(getResources().getString(R.string.bron_four5i)));

        headerText = ( TextView )findViewById( R.id.tv4);
        headerText.setText( Html.fromHtml(getResources().getString(R.string.bron_four)));

        step1Text = ( TextView )findViewById( R.id.tv41);
        step1Text.setText( Html.fromHtml(getResources().getString(R.string.bron_four1)));

        step2Text = ( TextView )findViewById( R.id.tv42);
        step2Text.setText( Html.fromHtml(getResources().getString(R.string.bron_four2)));

        step3Text = ( TextView )findViewById( R.id.tv43);
        step3Text.setText( Html.fromHtml(getResources().getString(R.string.bron_four3)));

        step4Text = ( TextView )findViewById( R.id.tv44);
        step4Text.setText( Html.fromHtml(getResources().getString(R.string.bron_four4)));

        step5Text = ( TextView )findViewById( R.id.tv45);
        step5Text.setText( Html.fromHtml(getResources().getString(R.string.bron_four5)));

        step6Text = ( TextView )findViewById( R.id.tv46);
        step6Text.setText( Html.fromHtml(getResources().getString(R.string.bron_four6)));

        step7Text = ( TextView )findViewById( R.id.tv47);
        step7Text.setText( Html.fromHtml(getResources().getString(R.string.bron_four7)));


        // onStart reads these same keys again, so a change saved while another screen was in front
        // takes effect on return.
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        payment = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The field itself is the default, and it is still 0 here, so a first run starts counting
        // from 0.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        // The value read here is discarded; only the adsPrefs handle is kept.
        adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        proLock = proPrefs.getBoolean("lock", true);

        // The include and include1 layouts each hold an order, consult, contact and unlock button,
        // and every listener below is repeated for both sets so the two bars behave the same.
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1= (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);


        // Mode 0 is MODE_PRIVATE; only "dietitian" is kept, and the other three reads are
        // discarded.
        orderPrefs = getSharedPreferences("ashish", 0);
        dietitianInfo = orderPrefs.getString("dietitian", "");
        orderPrefs.getString("info", "");
        orderPrefs.getString("diet.chart", "");
        orderPrefs.getString("info1", "");


        // Unlocked users see the go-to-pro art on both unlock buttons; locked users see the unlock
        // art.
        if (!proLock)
        {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);

        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);

        }

        // The activity is passed twice to the b_2 constructor, and e is then given a
        // FourInventoryCallback bound to this activity.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new FourInventoryCallback(this));

        // A consult click only records action 3; nothing starts here, and the code takes effect
        // when d runs with a result.
        consultButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });
        consultButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });
        // An order click records action 4 for d to handle in the same way.
        orderButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });
        orderButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });
        // When locked, the click records action 1 so that d can later clear the lock; when already
        // unlocked, it opens AllProfeatures directly.
        unlockProButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLock) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (!proLock )
                {
                    Intent intent = new Intent(FourActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        // Same behaviour as the first unlock button, for the second bar.
        unlockProButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLock) {
                    try {
                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (!proLock )
                {
                    Intent intent = new Intent(FourActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });
        // ACTION_SENDTO with a bare "mailto:" URI limits the chooser to email apps; subject and
        // body carry the app name, and if no app can take the intent the ActivityNotFoundException
        // is ignored, so the click does nothing.
        contactUsButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder().append("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append("Dear vendor.example Technical Support\nI downloaded your App ").append(getResources().getString(R.string.app_name)).append(" and I have following Query:\n\n").toString());
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        // Duplicate of the first contact handler, for the second bar.
        contactUsButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder().append("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append("Dear vendor.example Technical Support\nI downloaded your App ").append(getResources().getString(R.string.app_name)).append(" and I have following Query:\n\n").toString());
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        // promotional offers//

        promoImg = (ImageView) findViewById(R.id.promo);
        subImg = (ImageView) findViewById(R.id.sub);
        burgerImg = (ImageView) findViewById(R.id.back);
        one = (ImageView) findViewById(R.id.image1);
        two = (ImageView) findViewById(R.id.image2);
        three = (ImageView) findViewById(R.id.image3);
        four = (ImageView) findViewById(R.id.image4);
        five = (ImageView) findViewById(R.id.image5);
        six = (ImageView) findViewById(R.id.image6);
        seven = (ImageView) findViewById(R.id.image7);

        // These backgrounds are reset to 0 in onDestroy so the drawables can be released.
        one.setBackgroundResource(R.drawable.fourone);
        two.setBackgroundResource(R.drawable.fourtwo);
        three.setBackgroundResource(R.drawable.fourthree);
        four.setBackgroundResource(R.drawable.fourfour);
        five.setBackgroundResource(R.drawable.fourfive);
        six.setBackgroundResource(R.drawable.foursix);
        seven.setBackgroundResource(R.drawable.fourseven);

        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        adscrclayout1=(LinearLayout)findViewById(R.id.AdsCross1);
        adscrclayout2=(LinearLayout)findViewById(R.id.AdsCross2);
        Ads1 = (LinearLayout) findViewById(R.id.linearads1);
        Ads1.setVisibility(View.GONE);
        Ads2 = (LinearLayout) findViewById(R.id.linearads2);
        Ads2.setVisibility(View.GONE);


        adscrclayout1.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
            }
        });


        adscrclayout2.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
            }
        });



        // The promo image opens GiftActivity, using the application context as the intent's
        // source.
        promoImg.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });

        // The back image runs the same back-press counting as the hardware back key, so it can
        // also bring up the rating dialog.
        burgerImg.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //release the memory//

        System.gc();
        Runtime.getRuntime().gc();
        billingHelper.clear();

        // Ads are requested only while payment is true; after d stores payment as false, a later
        // onCreate skips this block and both AdView fields stay null.
        if (payment) {
            topAdView = (AdView) findViewById(R.id.adView1);
            // Each AdView gets its own builder from AppUtils, called with the view and View.GONE.
            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest2 = new AdRequest(builder);
            topAdView.loadAd(adRequest2);
            // The listener is attached after loadAd; when the ad arrives, both the AdView and its
            // LinearLayout container become visible.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    topAdView.setVisibility(View.VISIBLE);
                    Ads1.setVisibility(View.VISIBLE);
                }
            });


            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(builder1);
            bottomAdView.loadAd(adRequest1);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    bottomAdView.setVisibility(View.VISIBLE);
                    Ads2.setVisibility(View.VISIBLE);
                }
            });

        }

    }

    /**
     * The null checks are needed because the AdView fields are assigned only when payment was true
     * in onCreate.
     */
    @Override
    public void onDestroy() {

        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        // memory release......
        one.setBackgroundResource(0);
        two.setBackgroundResource(0);
        three.setBackgroundResource(0);
        four.setBackgroundResource(0);
        five.setBackgroundResource(0);
        six.setBackgroundResource(0);
        seven.setBackgroundResource(0);

        try {
            // Removes the whole cache directory tree; any exception is printed and teardown
            // continues.
            deleteRecursive(getCacheDir());			//memory release.....
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();


        try {
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }


    /**
     * Deletes depth first: for cache/a/b.txt it deletes b.txt, then a, then cache. It returns
     * false at the first child that cannot be deleted, leaving the rest in place, and returns
     * false for null or for a path that is neither a file nor a directory.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {


        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                boolean delete = deleteRecursive(new File(fileOrDirectory, child));
                if (!delete)
                    return false;
            }
            // A directory is deleted only after all of its children are gone, because File.delete
            // fails on a non-empty directory.
            return fileOrDirectory.delete();
        }
        if (fileOrDirectory != null && fileOrDirectory.isFile())
            return fileOrDirectory.delete();
        return false;

    }

    /**
     * Reloads the flags every time the activity becomes visible, so the unlock and ad state stay
     * in step with values saved elsewhere; the styling done in onCreate is not redone here.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro",
                Context.MODE_PRIVATE);
        proLock = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        payment = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The current count is again passed as the default, so a missing key keeps the in-memory
        // value.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads", 0);
        super.onStart();

    }

    /**
     * Trace across visits: with a stored count of 0 the first press saves 1 and finishes, the next
     * saves 2 and finishes, and the next saves 3 and falls through to the dialog. apply() writes
     * each step in the background, so the count survives the activity.
     */
    @Override
    public void onBackPressed() {

        if (backPressCount == 0) {

            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else if (backPressCount == 1)
        {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        else if (backPressCount == 2)
        {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        }

        if (backPressCount == 3)

        {
            // show() comes before setContentView, so the rateus layout replaces the dialog's
            // default content and the findViewById calls below can find its three buttons.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            // A non-cancelable dialog cannot be dismissed with back or an outside tap, so the user
            // has to pick one of the three buttons.
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            // Each button gets its own listener class built with this activity.
            awesome.setOnClickListener(new FourRateClickListener(this));
            later.setOnClickListener(new FourResetClickListener(this));
            reason.setOnClickListener(new FourFeedbackClickListener(this));

        }
        else
        {
            finish();
        }
    }

    /**
     * Code 0 applies the pending action, reopens MainActivity and hands purchases to
     * billingClient.a; code 7 applies only the pending action; 1 and any other code change
     * nothing.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        int responseCode = billingResult.a;

        if (responseCode == 0) {

            // This expects at least one entry; with an empty list, get(0) throws
            // IndexOutOfBoundsException before any flag is saved.
            h.a_2 purchasesresult = this.billingClient.c("inapp");

            dietitianInfo = purchasesresult.a.get(0).a();
            purchasesresult.a.get(0).a();
            // Action 2 turns ads off, 1 unlocks pro, 3 stores the order string with an instruction
            // message in "ashish", and 4 writes empty strings to "sampleuser"; each flag is saved
            // only if it still holds its old value.
            if (pendingAction == 2) {
                if (payment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    payment = false;
                }
            } else if (pendingAction == 1) {
                if (proLock) {

                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLock = false;
                }
            } else if (pendingAction == 3) {
                // putStrings receives an editor on orderPrefs, and "dietitian" is read back
                // straight afterwards.
                AppUtils.putStrings(orderPrefs.edit(), "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = orderPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");


            }
            // finish() does not stop this method: MainActivity is still started and the purchase
            // loop below still runs.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // Only purchases whose b() returns 1 are passed on; each one's c() string goes into an
            // f with a FourStateListener, and a null string throws IllegalArgumentException, which
            // stops the remaining purchases.
            for (h purchase : purchases) {
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;

                    FourStateListener listener = new FourStateListener(this);
                    this.billingClient.a(consumeParams, listener);
                }
            }
        } else {
            if (responseCode != 1) {
                // Code 7 applies the same preference changes as code 0 but does not finish, start
                // MainActivity or loop over purchases.
                if (responseCode == 7) {
                    if (pendingAction == 2) {
                        if (this.payment) {
                            AppUtils.saveBoolean(this.paymentPrefs, "check", false);
                            this.payment = false;
                        }
                    } else if (pendingAction == 1) {
                        if (this.proLock) {
                            AppUtils.saveBoolean(this.proPrefs, "lock", false);
                            this.proLock = false;
                        }
                    } else if (pendingAction == 3) {
                        // Unlike the code 0 path, this stores the dietitianInfo already held in
                        // the field rather than a newly queried value.
                        AppUtils.putStrings(this.orderPrefs.edit(), "dietitian", this.dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        this.dietitianInfo = this.orderPrefs.getString("dietitian", " ");
                        this.myPrefs.getString("info", " ");
                        return;
                    } else if (pendingAction == 4) {
                        AppUtils.putStrings(this.getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                        this.myPrefs.getString("diet.chart", "");
                        this.myPrefs.getString("info1", "");
                    }
                }
            }
        }
    }


}
