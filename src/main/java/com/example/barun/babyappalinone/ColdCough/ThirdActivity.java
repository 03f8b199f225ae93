/*
 * Shows an information screen built from three HTML string resources, with two identical button
 * bars, optional banner ads and a back-press counter that leads to a rating dialog. The button
 * handlers in onCreate only record a pendingAction code; the billing callback d later reads that
 * code to decide which stored flag or string to change, then finishes this screen and opens
 * MainActivity. State is shared through the "payment", "pro", "MyPref" and "ashish" preference
 * files: onCreate and onStart read them into fields, d and onBackPressed write them back.
 * onDestroy releases the ad views and deletes the app's cache directory.
 */
package com.example.barun.babyappalinone.ColdCough;

import android.app.Activity;
import android.app.AlertDialog;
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

import app.billing2.ThirdBillingListener;
import app.billing2.ThirdFeedbackClickListener;
import app.billing2.ThirdPrefsListener;
import app.billing2.ThirdRateClickListener;
import app.billing2.ThirdResetClickListener;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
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

public class ThirdActivity extends Activity implements i {
    public ImageView promoImage, subImage, backImage;
    /**
     * Back-press counter stored under "key" in "MyPref"; it climbs 0, 1, 2, 3, and at 3
     * onBackPressed shows the rating dialog instead of finishing.
     */
    public int rateStage;
    /**
     * Both flags default to true when their key is absent, so a fresh install shows ads and the
     * locked unlock button.
     */
    public boolean paymentCheck, proLocked;
    public AlertDialog rateDialog;
    public SharedPreferences paymentPrefs, myPrefs, adsPrefs, proPrefs;
    public a_2 billingClient;
    public TextView firstTextView, secondTextView, mainTextView;
    /**
     * Holds the value taken from the first entry of the list that billingClient.c("inapp")
     * returns, and is copied into "ashish" under "dietitian" when pendingAction is 3.
     */
    public String dietitianOrder;
    public SharedPreferences dietPrefs;
    /**
     * Set to 1, 3 or 4 by the unlock, consult and order buttons and read in d; d also handles 2,
     * and any other value leaves the preferences unchanged.
     */
    public int pendingAction;
    public AdView firstAdView, secondAdView;
    public LinearLayout adsLayout1, adsLayout2, adsCrossLayout1, adsCrossLayout2;
    public Button firstOrderButton, secondFirstOrderButton, firstConsultButton, secondConsultButton, firstContactButton, secondContactButton, firstUnlockButton, secondUnlockButton;
    public MemoryCache util = new MemoryCache();

    @Override
    public void d(e billingResult, List<h> list) {
        // Only codes 0 and 7 change state; 1 and every other code return with nothing written.
        switch (billingResult.a) {
            case 0:
                // This reads index 0 with no size check, so an empty list in result.a throws here
                // before any flag is written.
                h.a_2 result = billingClient.c("inapp");
                //store order number
                dietitianOrder = result.a.get(0).a();
                result.a.get(0).a();

                // Each branch writes the preference and also updates the matching field, so this
                // instance agrees with storage without rereading it; for example, pendingAction 1
                // with proLocked true writes false under "lock".
                if (pendingAction == 2) {
                    if (paymentCheck) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentCheck = false;
                    }
                } else if (pendingAction == 1) {
                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianOrder = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");


                } else if (pendingAction == 4) {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");

                }
                // The screen is closed and MainActivity is started before the loop below runs, so
                // the items in list are still passed to billingClient.a after this activity has
                // begun finishing.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Only items whose b() is 1 are passed on; each gets its own f built from its c()
                // value, with ThirdPrefsListener as the callback.
                for (h purchase : list) {
                    // purchase state 1 means purchased
                    if (purchase.b() == 1) {
                        String purchaseToken = purchase.c();
                        // A null c() value aborts the loop with an exception, so later items in
                        // list are not passed on.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        f consumeParams = new f();
                        consumeParams.a = purchaseToken;
                        billingClient.a(consumeParams, new ThirdPrefsListener(this));
                    }
                }
                break;
            case 1:
                break;
            // Code 7 applies the same preference updates as code 0 but stays on this screen and
            // passes nothing to billingClient.a.
            case 7:
                if (pendingAction == 2) {
                    if (paymentCheck) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentCheck = false;
                    }
                } else if (pendingAction == 1) {

                    if (proLocked) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        proLocked = false;
                    }
                } else if (pendingAction == 3) {
                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianOrder, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianOrder = dietPrefs.getString("dietitian", " ");
                    myPrefs.getString("info", " ");


                } else if (pendingAction == 4) {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");

                    myPrefs.getString("diet.chart", "");
                    myPrefs.getString("info1", "");

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
        firstTextView = findViewById(R.id.tv31);
        // The three texts come from string resources holding HTML markup, so Html.fromHtml turns
        // the tags into styled text rather than showing them literally.
        firstTextView.setText(Html.fromHtml(getResources().getString(R.string.ja1)));

        secondTextView = findViewById(R.id.tv32);
        secondTextView.setText(Html.fromHtml(getResources().getString(R.string.ja2)));

        mainTextView = findViewById(R.id.tv3);
        mainTextView.setText(Html.fromHtml(getResources().getString(R.string.ja)));

        paymentPrefs = getSharedPreferences("payment", 0);
        paymentCheck = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", 0);
        // The current field value, 0 on a new instance, is the default, so a missing key starts
        // the counter at 0.
        rateStage = myPrefs.getInt("key", rateStage);

        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);

        // The layout includes the same button bar twice, under include and include1, and each
        // button is looked up inside its own include so the repeated child ids don't clash.
        firstOrderButton = findViewById(R.id.include).findViewById(R.id.order);

        firstConsultButton = findViewById(R.id.include).findViewById(R.id.consult);
        firstContactButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        firstUnlockButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        secondFirstOrderButton = findViewById(R.id.include1).findViewById(R.id.order1);
        secondConsultButton = findViewById(R.id.include1).findViewById(R.id.consult1);
        secondContactButton = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        secondUnlockButton = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", 0);
        dietitianOrder = dietPrefs.getString("dietitian", "");
        dietPrefs.getString("info", "");
        dietPrefs.getString("diet.chart", "");
        dietPrefs.getString("info1", "");

        // Once "lock" has been cleared, both unlock buttons use the go_to_pro_feature drawable,
        // and their click handlers open AllProfeatures instead of setting pendingAction.
        if (!proLocked) {
            firstUnlockButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            secondUnlockButton.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            firstUnlockButton.setBackgroundResource(R.drawable.unlock_pro);
            secondUnlockButton.setBackgroundResource(R.drawable.unlock_pro);
        }

        // billingClient is created before any click handler can run, and d receives this activity
        // as its callback target through the fourth constructor argument.
        ThirdBillingListener billingListener = new ThirdBillingListener(this);
        //start connection to google play services
        billingClient = new b_2(null, true, ThirdActivity.this, this);
        billingClient.e(billingListener);

        firstConsultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Only the pending choice is recorded here; nothing in this handler calls
                    // billingClient, so d acts on whichever value was set last.
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ThirdActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        secondConsultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ThirdActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });


        firstOrderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The order buttons select branch 4 in d, which writes empty strings for
                    // "diet.chart" and "info1" into the "sampleuser" preferences.
                    pendingAction = 4;


                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ThirdActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        secondFirstOrderButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ThirdActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });


        firstUnlockButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Both unlock buttons share this logic: while proLocked is true a click only sets
                // pendingAction to 1, and once it is false the click opens AllProfeatures.
                if (proLocked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ThirdActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(ThirdActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });


        secondUnlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proLocked) {
                    try {
                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ThirdActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!proLocked) {
                    Intent intent = new Intent(ThirdActivity.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });


        firstContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A SENDTO intent with a bare "mailto:" URI limits the chooser to mail apps, and
                // the recipient, subject and body are passed as extras.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\n" +
                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                // With no activity able to take the intent, the exception is swallowed, so the tap
                // does nothing instead of crashing the screen.
                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }

            }
        });
        secondContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                i.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support" + "\n" +
                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                try {
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                }

            }
        });


        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);
        adsCrossLayout1 = findViewById(R.id.AdsCross1);
        adsCrossLayout2 = findViewById(R.id.AdsCross2);

        adsLayout1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so a failed or slow
        // request leaves no blank space.
        adsLayout1.setVisibility(View.GONE);

        adsLayout2 = findViewById(R.id.linearads2);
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


        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });


        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        util.clear();

        // Ads are requested only while "check" is true, and the ad views are otherwise never
        // looked up, which is why onDestroy checks them for null.
        if (paymentCheck) {
            firstAdView = findViewById(R.id.adView1);

            AdRequest.Builder builder = AppUtils.newAdRequestBuilder(firstAdView, View.GONE);
            AdRequest adRequest = new AdRequest(builder);

            firstAdView.loadAd(adRequest);
            firstAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    firstAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);

                }
            });
            secondAdView = findViewById(R.id.adView2);

            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(secondAdView, View.GONE);
            AdRequest adRequest1 = new AdRequest(builder1);


            secondAdView.loadAd(adRequest1);
            secondAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    secondAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);


                }
            });
        }
    }


    @Override
    public void onBackPressed() {

        // Each back press moves the stored counter up one step and saves it with apply; stages 0
        // and 1 then fall through to finish, for example a stored 0 becomes 1 and the screen
        // closes.
        if (rateStage == 0) {
            rateStage = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor prefsEdits = myPrefs.edit();
            prefsEdits.putInt("key", rateStage);
            prefsEdits.apply();

        } else if (rateStage == 1) {
            rateStage = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor prefsedits = myPrefs.edit();
            prefsedits.putInt("key", rateStage);
            prefsedits.apply();
        } else if (rateStage == 2) {

            rateStage = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor prefsEdits1 = myPrefs.edit();
            prefsEdits1.putInt("key", rateStage);
            prefsEdits1.apply();

        }

        // The press that moves the counter from 2 to 3 shows the dialog at once, and every later
        // press finds 3 and shows it again; a stored value above 3 matches no branch and just
        // finishes.
        if (rateStage == 3) {


            // The dialog is shown before setContentView, so the rateus layout replaces the default
            // one created on first show, and the findViewById calls below can find its buttons.
            rateDialog = new AlertDialog.Builder(this).create();

            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);

            // Back and outside taps can't dismiss the dialog, so it closes only through the
            // handlers attached to its three buttons.
            rateDialog.setCancelable(false);

            rateDialog.setTitle("");


            Button rateUsNow = rateDialog.findViewById(R.id.bawesome);
            Button giveFeedback = rateDialog.findViewById(R.id.breason);
            Button remindLater = rateDialog.findViewById(R.id.blater);


            rateUsNow.setOnClickListener(new ThirdRateClickListener(this));


            remindLater.setOnClickListener(new ThirdResetClickListener(this));


            giveFeedback.setOnClickListener(new ThirdFeedbackClickListener(this));

        } else {
            // Reached for stages 0 to 2 after the increment, and for any stored value other than
            // 3.
            finish();
        }
    }


    @Override
    public void onDestroy() {
        // The ad views exist only if onCreate found paymentCheck true, so each is destroyed only
        // when it was assigned.
        if (firstAdView != null) firstAdView.destroy();
        if (secondAdView != null) secondAdView.destroy();
        super.onDestroy();
        try {
            // Cache deletion runs after super.onDestroy, and any exception it raises is printed so
            // the rest of the teardown still runs.
            deleteRecursively(getCacheDir());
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
     * Deletes a file, or a directory tree depth first, and returns true only when every entry and
     * then the directory itself were removed; null or a path that is neither a file nor a
     * directory returns false.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // The first child that can't be removed stops the walk: in a directory holding a.txt
            // and b.txt, a failure on a.txt returns false, leaves b.txt untouched and keeps the
            // directory.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            // A directory can only be removed once it is empty, so this runs after all children
            // have been deleted.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


    @Override
    public void onStart() {

        // The flags and counter are reread on every start, so values written while the screen was
        // stopped, for example by d or the rating dialog handlers, take effect when it returns.
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", 0);
        paymentCheck = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", 0);
        // As in onCreate, the current counter value is the default, so a missing key keeps the
        // in-memory stage rather than resetting it to 0.
        rateStage = myPrefs.getInt("key", rateStage);

        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);
        super.onStart();
    }

}
