/*
 * Shows a fixed content screen with a header image, two identical rows of action buttons, two
 * banner ad slots and a back image. onCreate and onStart load state from several SharedPreferences
 * files: the pro "lock" flag, the payment "check" flag that decides whether ads load, and a
 * counter under "MyPref"/"key" that onBackPressed advances until a rating dialog replaces
 * finishing. Button taps store a code in pendingAction, and the callback d later reads that code
 * to pick which preference to update. On a zero response, d also finishes, opens MainActivity and
 * passes each qualifying purchase back to the billing client. onDestroy releases the ad views and
 * deletes the cache directory.
 */
package com.example.barun.babyappalinone.Cholera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.clicks.FourActivityPrefsListener;
import app.clicks.FourActivitySetupListener;
import app.clicks.FourDismissClickListener;
import app.clicks.FourFeedbackClickListener;
import app.clicks.FourRateClickListener;
import app.util.AppUtils;
import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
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
 * Implementing i gives this class the d callback, and onCreate passes the activity itself into the
 * b_2 constructor.
 */
public class FourActivity extends Activity implements i {

    public Context context = this;
    /**
     * Cleared twice in onCreate: once after the explicit GC calls and again after
     * AppUtils.afterCreate.
     */
    public MemoryCache statsHelper = new MemoryCache();
    /**
     * Each field is bound to its own preferences file: proPrefs to "pro", myPrefs to "MyPref",
     * ashishPrefs to "ashish", adsPrefs to "my pref1" and paymentPrefs to "payment".
     */
    public SharedPreferences proPrefs, myPrefs, ashishPrefs, adsPrefs, paymentPrefs;
    public a_2 billingClient;
    public Button unlockProButton, orderButton, consultButton, unlockProButton1, orderButton1, consultButton1, contactUsButton, contactUsButton1;
    /**
     * Holds the action code that d reads. The unlock buttons set 1, the consult buttons set 3 and
     * the order buttons set 4. d also checks 2 for the payment flag, but nothing in this class
     * assigns it, and 0 matches no branch in d.
     */
    public int pendingAction = 0;
    /**
     * Both default to true when the key is missing, so a fresh install starts locked and loads
     * ads.
     */
    public boolean locked, checkPayment;
    /**
     * Persisted counter that rises 0, 1, 2, 3 across back presses and stays at 3.
     */
    public int launchCount;
    public AlertDialog dialog;
    public String dietitianInfo;
    public ImageView headerImage, promoImage, subImage, backImage;
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    public AdView adView1, adView2;

    @Override
    public void onBackPressed() {
        // Trace from a stored 0: the first press saves 1 and finishes, the second saves 2 and
        // finishes, and the third saves 3 and shows the dialog. At 3, every later press skips all
        // three branches and shows the dialog again. A stored value above 3 matches nothing and
        // finishes.
        if (launchCount == 0) {
            launchCount = 1;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        } else if (launchCount == 1) {
            launchCount = 2;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        } else if (launchCount == 2) {
            launchCount = 3;
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", launchCount);
            editor.apply();
        }
        if (launchCount == 3) {

            // show() runs before setContentView because an AlertDialog installs its own content
            // when first shown; calling setContentView afterwards lets the rateus layout replace
            // it.
            dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            dialog.setContentView(R.layout.rateus);
            // The back key and outside touches cannot dismiss the dialog, so only its three
            // buttons remain.
            dialog.setCancelable(false);
            dialog.setTitle("");

            Button bawesome = (Button) dialog.findViewById(R.id.bawesome);
            // The button held as bnever is looked up by the id breason and gets the feedback
            // listener.
            Button bnever = (Button) dialog.findViewById(R.id.breason);
            Button blater = (Button) dialog.findViewById(R.id.blater);

            bawesome.setOnClickListener(new FourRateClickListener(this));

            blater.setOnClickListener(new FourDismissClickListener(this));

            bnever.setOnClickListener(new FourFeedbackClickListener(this));
        } else {
            // Reached only when the counter is still below 3 after this press, or was already
            // above 3.
            FourActivity.this.finish();
        }
    }

    public void onCreate(Bundle SavedInstanceState) {
        super.onCreate(SavedInstanceState);
        this.setContentView(R.layout.activity_four_chol);

        headerImage = (ImageView) findViewById(R.id.image1);
        headerImage.setBackgroundResource(R.drawable.four_chol);

        getString(R.string.app_name);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default is the field's current value, which is 0 on a new instance.
        launchCount = myPrefs.getInt("key", launchCount);


        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int count = adsPrefs.getInt("ads", 0);


        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        // Controls both the unlock buttons' background here and what those buttons do when tapped.
        locked = proPrefs.getBoolean("lock", true);

        //Button init
        orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
        // The include and include1 containers each hold the same four buttons, the second set with
        // a 1 suffix. Each pair is wired to identical behaviour below.
        consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        ashishPrefs = getSharedPreferences("ashish", Context.MODE_PRIVATE);
        // Starts as an empty string when nothing is stored. d overwrites it from purchase data and
        // may write it back under the same key.
        dietitianInfo = ashishPrefs.getString("dietitian", "");
        ashishPrefs.getString("info", "");
        ashishPrefs.getString("diet.chart", "");
        ashishPrefs.getString("info1", "");
        // Unlocked users see the go_to_pro_feature image, and locked users see unlock_pro.
        if (!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }


        //Billing Client
        billingClient = new b_2(null, true, this, this);
        // Gives the client a setup listener built with this activity. Purchase results are
        // delivered separately through d.
        billingClient.e(new FourActivitySetupListener(this));


        // A consult tap only records code 3; nothing changes until d runs.
        consultButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // An order tap records code 4, which d turns into empty diet.chart and info1 strings in
        // "sampleuser".
        orderButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        orderButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        unlockProButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // locked is read at tap time, so it reflects the latest value set by onStart or by
                // d, not the one read when the listener was attached.
                if (locked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    // Already unlocked, so this opens the pro features screen directly without
                    // recording an action.
                    Intent intent = new Intent(FourActivity.this, AllProfeatures.class);
                    FourActivity.this.startActivity(intent);

                }
            }
        });

        unlockProButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (locked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(FourActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(FourActivity.this, AllProfeatures.class);
                    FourActivity.this.startActivity(intent);

                }
            }
        });
        contactUsButton.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                // ACTION_SENDTO with a bare mailto: URI restricts the chooser to email apps. The
                // recipient, subject and body are passed as extras.
                Intent emailIntent1 = new Intent(Intent.ACTION_SENDTO);
                Uri data = Uri.parse("mailto:");
                emailIntent1.setData(data);

                emailIntent1.putExtra(Intent.EXTRA_EMAIL, new String[]{
                        "support@healthapp.example"});

                emailIntent1.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent1.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    // If no activity can handle the intent, the empty catch turns the tap into a
                    // silent no-op instead of a crash.
                    FourActivity.this.startActivity(Intent.createChooser(emailIntent1, "Send mail..."));

                } catch (android.content.ActivityNotFoundException e) {

                }
            }
        });
        // Same email enquiry as contactUsButton, for the second button row.
        contactUsButton1.setOnClickListener(new OnClickListener() {
            public void onClick(View arg0) {
                Intent emailIntent1 = new Intent(Intent.ACTION_SENDTO);
                Uri data = Uri.parse("mailto:");
                emailIntent1.setData(data);

                emailIntent1.putExtra(Intent.EXTRA_EMAIL, new String[]{
                        "support@healthapp.example"});

                emailIntent1.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent1.putExtra(Intent.EXTRA_TEXT, "Dear Healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");
                try {
                    FourActivity.this.startActivity(Intent.createChooser(emailIntent1, "Send mail..."));

                } catch (android.content.ActivityNotFoundException e) {

                }
            }
        });

        promoImage = (ImageView) findViewById(R.id.promo);
        subImage = (ImageView) findViewById(R.id.sub);
        backImage = (ImageView) findViewById(R.id.back);
        adsCrossLayout1 = (LinearLayout) findViewById(R.id.AdsCross1);
        adsCrossLayout2 = (LinearLayout) findViewById(R.id.AdsCross2);
        adsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        // Both ad wrappers start hidden, and only the matching onAdLoaded callback reveals them. A
        // failed load therefore leaves the slot collapsed.
        adsLayout1.setVisibility(View.GONE);
        adsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        adsCrossLayout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
            }

        });
        adsCrossLayout2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });
        // Opens GiftActivity with the application context; this activity stays on the back stack.
        promoImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                FourActivity.this.startActivity(intent);
            }
        });
        backImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The back image uses the same counter and rating-dialog logic as the hardware
                // back key.
                onBackPressed();

            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        statsHelper.clear();


        // The AdView fields are assigned inside the call arguments, so they stay null when
        // checkPayment is false. onDestroy checks for that case.
        if (checkPayment) {
            AdRequest.Builder builder11 = AppUtils.newAdRequestBuilder(adView1 = (AdView) findViewById(R.id.adView1), View.GONE);
            AdRequest incomingRequest = new AdRequest(builder11);
            adView1.loadAd(incomingRequest);

            /*ad2*/

            AdRequest.Builder builder12 = AppUtils.newAdRequestBuilder(adView2 = (AdView) findViewById(R.id.adView2), View.GONE);
            AdRequest one = new AdRequest(builder12);
            adView2.loadAd(one);
            // The listener is attached right after loadAd. When a banner loads, both the view and
            // its wrapping layout become visible.
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView2.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });

            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView1.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);

                }
            });

        }
        AppUtils.afterCreate();
        statsHelper.clear();

    }

    @Override
    public void onDestroy() {
        // Clearing the background drops this view's reference to the header drawable before
        // teardown.
        headerImage.setBackgroundResource(0);
        // The null checks cover the path where checkPayment was false and no ads were created.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            // Any exception is only printed, so cleanup continues with AppUtils.cleanUp. The
            // boolean result is not checked.
            deleteRecursive(this.getCacheDir());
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
     * Deletes depth first, because a directory can only be deleted once it is empty. It stops at
     * the first failure and returns false, leaving the remaining entries in place. Example: for
     * dir containing a.txt and sub/b.txt, it deletes a.txt, then b.txt, then sub, then dir. A null
     * or nonexistent path returns false.
     */
    static public boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();

        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }


    /* This callback is fired once the purchase is finished and provides a list of
     * the finished purchases*/

    @Override
    public void d(e billingResult, List<h> purchases) {
        // Only the values 0, 1 and 7 are handled; any other code falls through with no effect.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // Calling get(0) requires the returned list to contain at least one element, otherwise
            // it throws before any preference is written.
            h.a_2 purchasesResult = billingClient.c("inapp");
            dietitianInfo = purchasesResult.a.get(0).a();
            purchasesResult.a.get(0).a();
            // Dispatches on the code stored by the last tap. A code of 2 clears the payment flag,
            // so the next onCreate skips ads. A code of 1 clears the lock. Each flag is written
            // only while it is still set, so repeat results do not rewrite it.
            if (pendingAction == 2) {

                if (checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);

                    checkPayment = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);

                    locked = false;
                }
            } else if (pendingAction == 3) {
                // Stores dietitianInfo and a fixed instruction message under "dietitian" and
                // "info" in the "ashish" file.
                final SharedPreferences.Editor editor3 = ashishPrefs.edit();
                AppUtils.putStrings(editor3, "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");


                // Reads the value back, with " " as the default in place of the "" that onCreate
                // uses.
                dietitianInfo = ashishPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {
                // Writes empty strings to a separate "sampleuser" file opened with mode 0, which
                // is MODE_PRIVATE.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }
            // finish() does not end this method, so MainActivity is still started and the purchase
            // loop below still runs.
            finish();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            for (h purchase : purchases) {
                // Only purchases whose b() returns 1 are handed to billingClient.a. A null token
                // throws IllegalArgumentException out of d, stopping the loop at that purchase.
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();

                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    final f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    final FourActivityPrefsListener listener = new FourActivityPrefsListener(this);
                    billingClient.a(consumeParams, listener);
                }
            }


        } else if (responseCode == 1) {
            // no action

        } else if (responseCode == 7) {
            // Repeats the same preference updates as the zero branch, but does not finish,
            // navigate or pass purchases on, so the user stays on this screen.
            if (pendingAction == 2) {
                if (checkPayment) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {
                final SharedPreferences.Editor editor3 = ashishPrefs.edit();
                AppUtils.putStrings(editor3, "dietitian", dietitianInfo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                dietitianInfo = ashishPrefs.getString("dietitian", " ");
                myPrefs.getString("info", " ");

            } else if (pendingAction == 4) {
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart", "");
                myPrefs.getString("info1", "");
            }

        }
    }


    /**
     * Re-reads the flags and counter on every start, so the click handlers and back logic see
     * values that d or another screen saved while this one was hidden.
     */
    public void onStart() {

        proPrefs = getSharedPreferences("pro", Context.MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);


        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        launchCount = myPrefs.getInt("key", launchCount);

        adsPrefs = getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        int count = adsPrefs.getInt("ads", 0);

        super.onStart();

    }
}
