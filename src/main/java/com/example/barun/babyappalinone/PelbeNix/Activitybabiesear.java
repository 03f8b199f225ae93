/*
 * Runs a screen that offers paid upgrades, shows two banner ads and asks for a rating after
 * repeated back presses. Its state lives in shared preferences: "payment"/"check" controls ads,
 * "pro"/"lock" controls the pro button, and "MyPref"/"key" counts back presses. onCreate and
 * onStart load these values into fields. The upgrade buttons only record a code in pendingAction;
 * when d later receives response code 0 or 7, that code picks which preference to rewrite. Code 0
 * also finishes this screen, opens MainActivity and passes each qualifying element of purchases on
 * to billingClient.a. onDestroy releases the ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.PelbeNix;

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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.pelbenix.listeners.BabiesEarBillingListener;
import app.pelbenix.listeners.BabiesEarFeedbackListener;
import app.pelbenix.listeners.BabiesEarResponseListener;
import app.pelbenix.listeners.OpenBabiesAppLinkListener;
import app.pelbenix.listeners.ResetBabiesEarListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import app.util.AppUtils;

public class Activitybabiesear extends Activity implements i {
    /**
     * The activity itself, kept in a field so code outside this class that receives the activity
     * can reach a Context.
     */
    public Context context=this;
    public a_2 billingClient;
    public MemoryCache billingHelper;
    /**
     * Counts back presses from 0 to 3 and is saved under "MyPref"/"key", so the count carries over
     * between visits to this screen.
     */
    public int backPressCount;
    /**
     * Both default to true when nothing is saved. paymentChecked true means the ads load, and
     * locked true means the pro buttons record code 1 instead of opening AllProfeatures.
     */
    public boolean paymentChecked,locked;
    /**
     * Action code read later by d: 1 clears the pro lock, 2 clears the payment check, 3 saves the
     * dietitian text and 4 resets the diet chart. Code 2 is handled in d, but no click handler in
     * this class sets it.
     */
    public int pendingAction;
    public AdView topAdView;
    public AdView bottomAdView;
    public LinearLayout adsLayout1;
    public LinearLayout adsLayout2;
    public ImageView promoImage,backImage,subImage;
    public AlertDialog rateUsDialog;
    public SharedPreferences paymentPrefs, myPrefs, adPrefs, proPrefs,dietPrefs;
    public Button orderButton, consultButton, contactUsButton, unlockProButton;
    public Button orderButton2,consultButton2,contactUsButton2,unlockProButton2;
    public String dietitianName;
    public LinearLayout adsCross1Layout,adsCross2Layout;

    public Activitybabiesear() {
        // Created with the activity. onCreate clears it after creating its views.
        billingHelper=new MemoryCache();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activitybabiesear);


        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        // The default is the field's current value, which is 0 on a fresh instance, so a first
        // visit starts counting from zero.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        int flag2 = adPrefs.getInt("ads", 0);

        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);
        // The two included layouts, include and include1, each hold one copy of the four buttons,
        // and each pair of copies gets the same click behaviour.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        contactUsButton = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlockProButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);

        orderButton2 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton2 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUsButton2 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlockProButton2 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", 0);
        dietitianName = dietPrefs.getString("dietitian", "");
        String info = dietPrefs.getString("info", "");
        String order = dietPrefs.getString("diet.chart", "");
        String info1 = dietPrefs.getString("info1", "");

        // The button background reflects the lock state only as read here; onStart rereads locked
        // but does not redraw these backgrounds.
        if (locked == true) {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
            unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
        }

        // The activity is passed in two argument positions. It implements i, whose d method below
        // receives response codes.
        billingClient = new b_2(null, true, this, this);

        billingClient.e(new BabiesEarBillingListener(Activitybabiesear.this));


        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only records the action. No request is made here, and d applies code 3 when
                    // a response arrives.
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e . printStackTrace();

                    Toast.makeText(Activitybabiesear.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        consultButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;

                } catch (IllegalStateException e) {
                    e . printStackTrace();

                    Toast.makeText(Activitybabiesear.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }


            }
        });
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e . printStackTrace();

                    Toast.makeText(Activitybabiesear.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


        orderButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    pendingAction = 4;

                } catch (IllegalStateException e) {
                    e . printStackTrace();

                    Toast.makeText(Activitybabiesear.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });


        unlockProButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // While locked, a tap records code 1 for d. Once unlocked, the same button opens
                // AllProfeatures directly.
                if (locked == true) {
                    try {

                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e . printStackTrace();
                        Toast.makeText(Activitybabiesear.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (locked == false) {
                    Intent i5 = new Intent(Activitybabiesear.this, AllProfeatures.class);
                    Activitybabiesear.this.startActivity(i5);
                }
            }
        });

        unlockProButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (locked == true) {
                    try {

                        pendingAction = 1;

                    } catch (IllegalStateException e) {
                        e . printStackTrace();
                        Toast.makeText(Activitybabiesear.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (locked == false) {
                    Intent i5 = new Intent(Activitybabiesear.this, AllProfeatures.class);
                    Activitybabiesear.this.startActivity(i5);
                }
            }
        });


        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a bare mailto: URI matches only mail apps. If none is
                // installed, the ActivityNotFoundException is swallowed and the tap does nothing.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String[] to = {"support@healthapp.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
                String emailSubject = "User Enquiry From App: " + getResources().getString(R.string.app_name);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {

                }
            }
        });
        contactUsButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                String[] to = {"support@healthapp.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
                String emailSubject = "User Enquiry From App: " + getResources().getString(R.string.app_name);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support\nI downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {

                }
            }
        });
        // Both ad containers start hidden, and only an onAdLoaded callback makes them visible. If
        // an ad fails to load, its container stays GONE.
        adsLayout1 = findViewById(R.id.linearads1);
        adsLayout1.setVisibility(View.GONE);

        adsLayout2 = findViewById(R.id.linearads2);
        adsLayout2.setVisibility(View.GONE);

        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);


        adsCross1Layout = findViewById(R.id.AdsCross1);
        adsCross2Layout = findViewById(R.id.AdsCross2);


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

        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent promointent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(promointent);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //GARBAGE COLLECTION
        System.gc();
        Runtime.getRuntime().gc();
        //clear Memory
        billingHelper.clear();

        // Ads are requested only while "payment"/"check" is still true. d sets it to false for
        // action code 2, and the next onCreate then skips this block.
        if (paymentChecked) {

            topAdView = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder11 = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder11);
            topAdView.loadAd(adRequest);
            topAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The ad view and its surrounding layout are both made visible, because the
                    // layout was hidden above.
                    topAdView.setVisibility(View.VISIBLE);
                    adsLayout1.setVisibility(View.VISIBLE);
                }
            });

            bottomAdView = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
            AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
            bottomAdView.loadAd(adRequest2);
            bottomAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bottomAdView.setVisibility(View.VISIBLE);
                    adsLayout2.setVisibility(View.VISIBLE);
                }
            });


        }


    }


    @Override
    public void d(e billingResult, List<h> purchases) {
        // The response code is read from field a of the first argument. Only 0, 1 and 7 are
        // handled, and any other value is ignored.
        int responseCode = billingResult.a;
        switch (responseCode) {
            // purchase went through: unlock, reopen the main screen and consume the purchases
            case 0:
                // The first element of result.a supplies the value stored in dietitianName, which
                // code 3 then writes to preferences.
                h.a_2 result = billingClient.c("inapp");


                dietitianName = result.a.get(0).a();
                result.a.get(0).a();

                // The stored action decides which preference changes. For example, after the
                // unlock button sets code 1 and code 0 arrives, "pro"/"lock" becomes false and
                // locked follows it, so the next onStart reads it as unlocked.
                if (pendingAction == 2) {

                    if (paymentChecked == true) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {


                    if (locked == true) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        locked = false;
                    }
                } else if (pendingAction == 3) {


                    // Writes into the "ashish" preferences that onCreate reads for "dietitian" and
                    // "info". The follow-up reads from myPrefs are stored in a local variable that
                    // nothing uses.
                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianName, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianName = dietPrefs.getString("dietitian", " ");
                    String info = myPrefs.getString("info", " ");

                } else if (pendingAction == 4) {


                    // The empty strings go to a separate "sampleuser" file, not to the "ashish"
                    // file that onCreate reads "diet.chart" and "info1" from.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String order = myPrefs.getString("diet.chart", "");
                    String info1 = myPrefs.getString("info1", "");

                }

                // finish() only asks for the activity to close. The method keeps running, so
                // MainActivity is still started and the loop below still runs.
                finish();

                startActivity(new Intent(getApplicationContext(), MainActivity.class));


                for (h purchase : purchases) {
                    // Only elements whose b() returns 1 are passed on. A null token from c()
                    // throws IllegalArgumentException out of d and skips any remaining elements.
                    if (purchase.b() == 1) {

                        {
                            String token = purchase.c();
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            // The token goes into field a of a new f. BabiesEarResponseListener,
                            // given this activity, receives the outcome of billingClient.a.
                            f params = new f();
                            params.a = token;
                            BabiesEarResponseListener fragmentInteractionListener;
                            fragmentInteractionListener = new BabiesEarResponseListener(Activitybabiesear.this);
                            billingClient.a(params, fragmentInteractionListener);
                        }
                    }
                }
                break;


            // Code 1 changes nothing and leaves pendingAction as it was, so a later response still
            // applies the same action.
            case 1:
                break;

            // item is already owned: unlock without consuming
            case 7:
                // Same preference updates as code 0, but here the screen stays open and nothing is
                // passed to billingClient.a.
                if (pendingAction == 2) {

                    if (paymentChecked == true) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentChecked = false;
                    }
                } else if (pendingAction == 1) {


                    if (locked == true) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        locked = false;
                    }
                } else if (pendingAction == 3) {
                    AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitianName, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitianName = dietPrefs.getString("dietitian", " ");
                    String info = myPrefs.getString("info", " ");
                } else if (pendingAction == 4) {
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    String order = myPrefs.getString("diet.chart", "");
                    String info1 = myPrefs.getString("info1", "");
                }
                break;
            default:


                break;

        }
    }


    @Override
    public void onBackPressed() {
        // Each press moves the counter up one step and saves it with apply(). Starting from 0: the
        // first press stores 1 and finishes, the second stores 2 and finishes, and the third
        // stores 3 and shows the dialog. At 3 no branch matches, so every later press shows the
        // dialog again without finishing.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();

        }


        if (backPressCount == 3) {
            // setContentView is called after show() because AlertDialog installs its own layout
            // when first shown, which would replace a view set earlier.
            rateUsDialog = new AlertDialog.Builder(this).create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            // Not cancelable, so the back key cannot dismiss the dialog; only the three buttons
            // wired below can act on it.
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            Button rate = rateUsDialog.findViewById(R.id.bawesome);
            Button reason = rateUsDialog.findViewById(R.id.breason);
            Button later = rateUsDialog.findViewById(R.id.blater);

            // Each button gets a listener holding this activity. The listener classes decide what
            // happens next, including any change to the stored count.
            rate.setOnClickListener(new OpenBabiesAppLinkListener(Activitybabiesear.this));

            later.setOnClickListener(new ResetBabiesEarListener(Activitybabiesear.this));

            reason.setOnClickListener(new BabiesEarFeedbackListener(Activitybabiesear.this));
        }

        else {
            // With fewer than three presses the screen simply closes, and the new count is already
            // saved for the next visit.
            finish();
        }


    }


    @Override
    public void onStart() {

        // Rereads the lock, payment and back-press values each time the screen becomes visible, so
        // values saved while it was stopped are picked up. The fields are set before
        // super.onStart().
        proPrefs = getSharedPreferences("pro", 0);
        locked = proPrefs.getBoolean("lock", true);

        paymentPrefs = getSharedPreferences("payment", 0);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", 0);
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs = getSharedPreferences("my pref1", 0);
        int flag2 = adPrefs.getInt("ads", 0);
        super.onStart();
    }


    @Override
    public void onDestroy() {
        // The ad views exist only when onCreate loaded ads, hence the null checks.
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();

        try {
            // Deleting the cache directory is done after super.onDestroy(). Any exception is
            // printed and does not stop the cleanup steps that follow.
            deleteRecursively(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();


        try {
            // A failure here is logged and not rethrown, so onDestroy always returns normally.
            PurchaseApplication.initialize();
        } catch (Exception e) {
            AppUtils.logException("Exception: ",e,"Constraints");
        }



    }

    /**
     * Deletes a file, or a directory after first deleting its contents depth-first. For example, a
     * directory holding a file and a non-empty subdirectory has the file and the subdirectory's
     * contents deleted, then the subdirectory, then the directory itself. It returns false for
     * null or for a path that is neither a file nor a directory.
     */
    public static boolean deleteRecursively(File dir)
    {
        if (dir != null && dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteRecursively(new File(dir, children[i]));
                // The first failure stops the walk and returns false, leaving the remaining
                // entries and every parent directory in place.
                if (!success)
                {
                    return false;
                }
            }
            // This runs only after every child was deleted, because a non-empty directory cannot
            // be removed.
            return dir.delete();
        }
        else if(dir != null && dir.isFile())
        {
            return dir.delete();
        }
        else
        {
            return false;
        }
    }

}
