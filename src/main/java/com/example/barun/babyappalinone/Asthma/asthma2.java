/*
 * Shows an asthma signs-and-symptoms screen with seven fixed images, two identical button rows,
 * optional banner ads and a rate-us prompt on leaving. State is split between fields and
 * SharedPreferences files: "payment" decides whether ads load, "pro" decides how the unlock
 * buttons look and act, and "MyPref" counts back presses. The consult, order and unlock buttons
 * only record a pendingAction code. The callback d later combines that code with a response code
 * to clear the pro lock or the payment flag, or to store an order number. For code 0 it also
 * restarts MainActivity and hands each purchase in state 1 to billingClient.a. onStart re-reads
 * the stored flags, and onDestroy releases the ads, the images and the cache directory.
 */
package com.example.barun.babyappalinone.Asthma;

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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.purchase.ui3.RateAppClickListener;
import app.purchase.ui3.ResetSettingsClickListener;
import app.purchase.ui3.FeedbackMailClickListener;
import app.purchase.ui3.InAppQueryCallback;
import app.purchase.ui3.StateResponseHandler;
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
 * Implements i, so the a_2 object created in onCreate is given this activity and can call back
 * into d.
 */
public class asthma2 extends Activity implements i {

    
    public Button contactUsButton2, contactUsButton;
    public SharedPreferences orderPrefs, paymentPrefs, myPrefs, adsPrefs;
    public Button orderButton, consultButton, orderButton2, consultButton2, unlockProButton, unlockProButton2;
    public SharedPreferences proPrefs;
    /**
     * Mirrors "lock" in the "pro" file, which defaults to true. While it is true the unlock
     * buttons set pendingAction to 1; once it is false they open AllProfeatures.
     */
    public boolean proLocked;
    /**
     * Mirrors "check" in the "payment" file, which defaults to true. Ads are requested in onCreate
     * only while it is true.
     */
    public boolean paymentChecked;
    /**
     * Back-press counter saved under "key" in "MyPref". It climbs from 0 to 3, and at 3 every back
     * press shows the rate dialog.
     */
    public int rateClickCount;
    /**
     * Set by the click listeners (1 by unlock, 3 by consult, 4 by order) and read only in d to
     * pick which stored value to change. It starts at 0, which matches no branch.
     */
    public int pendingAction;
    /**
     * Loaded from "dietitian" in the "ashish" file in onCreate. In d it is overwritten by the
     * first entry returned from billingClient.c("inapp") before being stored back.
     */
    public String orderNumber;
    public MemoryCache memoryHelper = new MemoryCache();
    public AlertDialog rateUsDialog;


    public LinearLayout adsCrossLayout1, adsCrossLayout2, adsLayout1, adsLayout2;
    public ImageView promoImage, backImage, symptomImage1, symptomImage2, symptomImage3,symptomImage4,symptomImage5,symptomImage6,symptomImage7, subImage;
    public AdView bottomAdView, topAdView;
    public a_2 billingClient;

    public asthma2() {
    }

    /**
     * Reads the response code from result.a. Code 0 takes the else branch and code 7 the branch
     * below; every other code, including 1, changes nothing. For code 7 the orderNumber stored
     * under action 3 is whatever the field already held, since nothing new is fetched on that
     * path.
     */
    @Override
    public void d(final e result, final List<h> purchases) {
        int responseCode = result.a;
            if (responseCode != 0) {
                if (responseCode != 1) {
                    if (responseCode == 7) {
                        // Each action code is cleared at most once: the stored flag is only
                        // rewritten when the in-memory copy still says true, and then both are set
                        // to false together.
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
                            // Writes orderNumber under "dietitian" and a fixed instruction text
                            // under "info" into the "ashish" file. The next line reads the value
                            // back into the field.
                            AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team." +
                                    "Please press following Button to send us your order number :-");
                            orderNumber = orderPrefs.getString("dietitian", " ");
                            String mail = myPrefs.getString("info", " ");

                        } else if (pendingAction == 4) {
                            // Action 4 blanks "diet.chart" and "info1" in a separate "sampleuser"
                            // preferences file; the locals read after it are not used further.
                            AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                            String orderNumber = myPrefs.getString("diet.chart", "");
                            String mail = myPrefs.getString("info1", "");
                        }
                    }
                }
            }
            else {
                // Code 0 path: purchasesResult.a must hold at least one entry, because get(0) on
                // an empty list throws IndexOutOfBoundsException before any preference is changed.
                h.a_2 purchasesResult = billingClient.c("inapp");
                orderNumber = purchasesResult.a.get(0).a();
                purchasesResult.a.get(0).a();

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
                    AppUtils.putStrings(orderPrefs.edit(), "dietitian", orderNumber, "info", "you need to email this order number to our support team." +
                            "Please press following Button to send us your order number :-");
                    orderNumber = orderPrefs.getString("dietitian", " ");
                    String mail = myPrefs.getString("info", " ");

                } else if (pendingAction == 4) {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String orderNumber = myPrefs.getString("diet.chart", "");
                    String mail = myPrefs.getString("info1", "");
                }

                // finish() does not stop this method, so MainActivity is still started and the
                // loop below still runs for every purchase in the list.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));

                for (h purchase : purchases) {
                    int purchaseState = purchase.b();
                    // 1 is the purchased state
                    if (purchaseState == 1) {
                        // Consume the purchased item.
                        String purchaseToken = purchase.c();
                        // A purchase in state 1 without a token aborts d with an
                        // IllegalArgumentException. Purchases earlier in the list have already
                        // been handed over; later ones are not processed.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // Only the token is copied into f.a. The StateResponseHandler built on
                        // this activity is the callback passed along with it to billingClient.a.
                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;

                        StateResponseHandler consumeResponseHandler = new StateResponseHandler(this);
                        billingClient.a(consumeParams, consumeResponseHandler);
                    }

                }

            }

        }

    /**
     * Each press moves rateClickCount one step and saves it before deciding. Starting from 0, the
     * first press stores 1 and finishes, the second stores 2 and finishes, and the third stores 3
     * and shows the dialog. After that every press shows the dialog. A stored value outside 0 to 3
     * matches no step and just finishes.
     */
    @Override
    public void onBackPressed() {

        if (rateClickCount == 0) {
            rateClickCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateClickCount);
            editor.apply();
        } else if (rateClickCount == 1) {
            rateClickCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateClickCount);
            editor.apply();
        } else if (rateClickCount == 2) {
            rateClickCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", rateClickCount);
            editor.apply();
        }
        if (rateClickCount == 3) {
            // The dialog is shown before setContentView, and the three buttons are then looked up
            // inside the rateus layout, so bawesome, breason and blater must all exist there.
            // setCancelable(false) stops the back key from closing it, so only the three listeners
            // can move on.
            rateUsDialog = new AlertDialog.Builder(asthma2.this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button btnOk = (Button) rateUsDialog.findViewById(R.id.bawesome);
            Button btnStay = (Button) rateUsDialog.findViewById(R.id.breason);
            Button btnExit = (Button) rateUsDialog.findViewById(R.id.blater);
            btnOk.setOnClickListener(new RateAppClickListener(this));
            btnExit.setOnClickListener(new ResetSettingsClickListener(this));
            btnStay.setOnClickListener(new FeedbackMailClickListener(this));
        } else {
            finish();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays out the screen, then loads the stored flags and counter into fields. Both button
        // rows, the pro-dependent button look, the click handlers and the ads are all set up from
        // those fields, so the reads must come before the listener and ad setup below.
        this.setContentView(R.layout.signandsymptoms);

        symptomImage1 = (ImageView) findViewById(R.id.image1);
        symptomImage2 = (ImageView) findViewById(R.id.image2);
        symptomImage3 = (ImageView) findViewById(R.id.image3);
        symptomImage4 = (ImageView) findViewById(R.id.image4);
        symptomImage5 = (ImageView) findViewById(R.id.image5);
        symptomImage6 = (ImageView) findViewById(R.id.image6);
        symptomImage7 = (ImageView) findViewById(R.id.image7);

        // Fixed drawables; onDestroy resets each of these seven views to resource 0.
        symptomImage1.setImageResource(R.drawable.asthma_image3);
        symptomImage2.setImageResource(R.drawable.asthma_image4);
        symptomImage3.setImageResource(R.drawable.asthma_image5);
        symptomImage4.setImageResource(R.drawable.asthma_image6);
        symptomImage5.setImageResource(R.drawable.asthma_image7);
        symptomImage6.setImageResource(R.drawable.asthma_image8);
        symptomImage7.setImageResource(R.drawable.asthma_image9);

        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
        // Uses the field's current value as the default, which is 0 on a fresh instance, so a
        // missing "key" starts the back-press counter at zero.
        rateClickCount = myPrefs.getInt("key", rateClickCount);
        adsPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
        int adsCount = adsPrefs.getInt("ads",0);

        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock", true);

        // The two included layouts, include and include1, each carry the same four buttons. The
        // second row gets listeners that behave the same way as the first.
        orderButton = (Button) this.findViewById(R.id.include).findViewById(R.id.order);
        consultButton = (Button) this.findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) this.findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) this.findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton2 = (Button) this.findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = (Button) this.findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = (Button) this.findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2 = (Button) this.findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        orderPrefs = getSharedPreferences("ashish", MODE_PRIVATE);
        orderNumber = orderPrefs.getString("dietitian", "");
        String mail = orderPrefs.getString("info", "");
        String orderNumber = orderPrefs.getString("diet.chart", "");
        String mail1 = orderPrefs.getString("info1", "");
        // The unlock button image reflects proLocked only as read here. A change made later in d
        // does not update it until the activity is created again.
        if (!proLocked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity is passed twice as arguments to the b_2 constructor. e is then called with
        // an InAppQueryCallback bound to this activity.
        billingClient = new b_2(null, true, this,this);
        billingClient.e(new app.purchase.ui3.InAppQueryCallback(this));

        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The click only records action 3; the matching stored change happens in d
                    // when a response arrives with code 0 or 7.
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(asthma2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consultButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(asthma2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });



        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Records action 4; d then blanks "diet.chart" and "info1" in "sampleuser".
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(asthma2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });



        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(asthma2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends on the in-memory proLocked, which d sets to false for action
                // 1. After that, the same button opens AllProfeatures without the activity being
                // recreated.
                if (proLocked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(asthma2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(asthma2.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });



        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(asthma2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }

                } else if (!proLocked) {
                    Intent intent = new Intent(asthma2.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });



        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
                // mailto. The recipient, subject and body travel as extras, and the subject and
                // body include the app_name string.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        /* Fill it with Data */
                emailIntent.setData(Uri.parse("mailto:"));
                String[] to = {"support@appsupport.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                String text = "Dear Appsupport.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n";
                emailIntent.putExtra(Intent.EXTRA_TEXT, text);
                        /* Send it off to the Activity-Chooser */
                try {
                    // If no app can handle the intent, the ActivityNotFoundException is caught and
                    // ignored, so the click does nothing visible.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }



            }
        });

        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        /* Fill it with Data */
                emailIntent.setData(Uri.parse("mailto:"));
                String[] to = {"support@appsupport.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                String text = "Dear Appsupport.example Technical Support" + "\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n" + "\n";
                emailIntent.putExtra(Intent.EXTRA_TEXT, text);
                        /* Send it off to the Activity-Chooser */
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }



            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);


        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);

        // Both ad containers start hidden. They are only made visible by onAdLoaded below, so the
        // screen shows no ad space when no ad arrives.
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);

        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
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

        // Ads are requested only when paymentChecked is true. When it is false, topAdView and
        // bottomAdView stay null, and onDestroy checks for that.
        if (paymentChecked) {

            topAdView = (AdView) this.findViewById(R.id.adView1);
            AdRequest.Builder initial = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = new AdRequest(initial);
            topAdView.loadAd(adRequest);
            // The listener reveals both the AdView and its container together once an ad has
            // loaded.
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) this.findViewById(R.id.adView2);
            AdRequest.Builder initial1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest2 = new AdRequest(initial1);
            bottomAdView.loadAd(adRequest2);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });

        }
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(asthma2.this, GiftActivity.class);
                startActivity(intent);

            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the on-screen back image through onBackPressed, so it advances the same
                // rate counter as the hardware back key.
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        memoryHelper.clear();

    }

    @Override
    public void onDestroy() {

        // Each AdView is destroyed only if it was created, which happens only when paymentChecked
        // was true in onCreate.
        if (bottomAdView != null) bottomAdView.destroy();
        if (topAdView != null) topAdView.destroy();
        super.onDestroy();
        // Setting resource 0 clears each symptom image so the views stop holding the drawables.
        symptomImage1.setImageResource(0);
        symptomImage2.setImageResource(0);
        symptomImage3.setImageResource(0);
        symptomImage4.setImageResource(0);
        symptomImage5.setImageResource(0);
        symptomImage6.setImageResource(0);
        symptomImage7.setImageResource(0);


        try {
            // Removes the app's cache directory and everything under it. Any exception is printed
            // and does not stop the rest of the teardown.
            asthma2.this.deleteRecursive(getCacheDir()); // this clears cache on destroy
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        memoryHelper.clear();

        try {
            PurchaseApplication.initialize();
            // throw null raises a NullPointerException, so after PurchaseApplication.initialize
            // the catch always runs and passes that exception to AppUtils.logException.
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e,"Constraints");
        }
    }

    /**
     * Deletes depth-first: children go before their parent, because File.delete only removes an
     * empty directory. It returns false at the first child that cannot be deleted and leaves the
     * remaining entries in place. For a cache directory holding a subdirectory a with one file x,
     * the order is x, then a, then the cache directory itself. A null or missing path returns
     * false.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete(); // The directory is empty now and can be deleted.
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        // Re-reads the payment flag and the back-press counter each time the activity becomes
        // visible, so the fields match the stored values. The ads themselves are set up only in
        // onCreate and do not change here.
        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref",MODE_PRIVATE);
        rateClickCount = myPrefs.getInt("key", rateClickCount);
        adsPrefs = getSharedPreferences("my pref1",MODE_PRIVATE);
        int adsCount = adsPrefs.getInt("ads",0);
        super.onStart();

    }
}
