/*
 * Shows a screen of eight reflux tip images, with purchase-result handling, banner ads, a contact
 * e-mail and a rate prompt around it. onCreate reads flags from several SharedPreferences files,
 * builds billingClient and wires buttons that only record a pendingAction code (1 unlock pro, 3
 * consult, 4 order). d later reads billingResult.a together with that code to clear the matching
 * preference flag or store strings, then starts MainActivity. onStart re-reads the pro, payment
 * and back-press values, and onBackPressed counts presses across visits in "MyPref" and shows a
 * rating dialog once the count reaches 3. onDestroy releases images and ads and deletes the cache
 * directory.
 */
package com.example.barun.babyappalinone.BabyReflux;

import android.app.Activity;
import android.app.AlertDialog;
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
import app.util.AppUtils;
import app.reflux.listeners.TummyTroublesResultListener;
import app.reflux.listeners.RateAppClickListener;
import app.reflux.listeners.ResetStateClickListener;
import app.reflux.listeners.EmailFeedbackClickListener;
import app.reflux.listeners.BillingSetupListener;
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
 * Implements i, whose method d is overridden below; the activity itself is passed twice to the b_2
 * constructor in onCreate.
 */
public class Other_tummy_troubles extends Activity implements i {

    /**
     * Mirrors the int stored under "key" in the "MyPref" file; this class moves it from 0 up to 3
     * and never past 3.
     */
    public int backPressCount;
    public SharedPreferences myPrefs;
    public AlertDialog rateDialog;
    public Context context = this;
    public AdView adView1, adView2;
    public SharedPreferences adPrefs;
    public ImageView subButton, backButton, promoButton;
    public SharedPreferences dietPrefs, paymentPrefs, proPrefs;
    public LinearLayout ads1Layout, ads2Layout, adsCross1Layout, adsCross2Layout;
    /**
     * Both default to true when their preference keys are missing, so a fresh install loads ads
     * and shows the locked pro drawable; this class sets them false only inside d.
     */
    public boolean checkPayment, isProLocked;
    public Button orderButton, consultButton, unlockProButton,contactUsButton;
    public Button orderButton1, consultButton1, unlockProButton1,contactUsButton1;
    /**
     * Holds the id read from the first purchase entry in d, and pendingAction 3 stores it under
     * "dietitian" in the "ashish" file.
     */
    public String orderNumber;
    public ImageView tipImage1, tipImage2, tipImage3, tipImage4, tipImage5, tipImage6,
            tipImage7, tipImage8;
    /**
     * Set by the button listeners and read in d to pick which flag or string to update: 1 pro
     * lock, 2 payment flag, 3 consult, 4 order. It keeps the last value clicked, and the default 0
     * matches no branch in d.
     */
    public int pendingAction;
    public a_2 billingClient;
    /**
     * Cleared both at the end of onCreate and in onDestroy.
     */
    public MemoryCache memoryCache = new MemoryCache();
    @Override
    public void d(e billingResult, List<h> purchases) {
        // Field a is treated as the response code; only 0, 1 and 7 lead into branches, so any
        // other value leaves every flag unchanged.
        int responseCode =  billingResult.a;
        // 0: purchase succeeded
        if (responseCode == 0) {
            // Requires the list in field a of the returned value to hold at least one entry, since
            // get(0) is read with no size check.
            h.a_2 purchasesResult =  billingClient.c("inapp");
            List l = purchasesResult.a;
            h p3 = (h) l.get(0);

            String SKU = p3.a();
            // Only the entry at index 0 is kept, so with several entries orderNumber reflects just
            // the first one.
            orderNumber= SKU;
            h p4 = (h) l.get(0);

            String SKU1 = p4.a();

            // Each branch changes a flag only while it is still set, so a repeated result leaves
            // the preferences as they are.
            if (pendingAction == 2) {
                if (checkPayment == true) {
                    // With "check" stored as false, later calls to onCreate and onStart read false
                    // and skip loading both ads; the field is updated too so this instance agrees.
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    checkPayment = false;
                }
            } else if (pendingAction == 1) {
                if (isProLocked == true) {
                    // After this write, onCreate shows the go_to_pro_feature drawable and the
                    // unlock buttons open AllProfeatures instead of recording pendingAction 1.
                    AppUtils.saveBoolean(proPrefs, "lock", false);

                    isProLocked = false;

                }
            } else if (pendingAction == 3) {

                SharedPreferences.Editor editor = dietPrefs.edit();

                // Stores the current orderNumber under "dietitian" and a fixed instruction under
                // "info", using an editor of the "ashish" file.
                AppUtils.putStrings(editor,"dietitian",orderNumber,"info" , "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                // Reads the value back into orderNumber, falling back to a single space when the
                // key is absent.
                orderNumber = dietPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                // Writes empty strings for "diet.chart" and "info1" into the "sampleuser"
                // preferences file.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String date = myPrefs.getString("diet.chart", "");
                String month = myPrefs.getString("info1", "");
            }

            // finish only schedules the close; the method keeps running, so MainActivity is still
            // started and the loop below still runs.
            finish();

            Intent pay = new Intent(getApplicationContext(), MainActivity.class);

            startActivity(pay);
            // Walks the purchases list passed into d, not the list fetched from billingClient
            // above.
            for (h purchase : purchases) {

                // 1: purchased
                if (purchase.b() == 1) {
                    // A null value from c throws, which also stops the loop for any remaining
                    // entries.
                    String purchaseToken =  purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // Builds an f holding the token in field a and hands it, with a
                    // TummyTroublesResultListener bound to this activity, to billingClient.a.
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    TummyTroublesResultListener consumeListener = new TummyTroublesResultListener(this);
                    billingClient.a(consumeParams, consumeListener);
                }
            }
        }



        else if (responseCode == 1) {
            // The user canceled the purchase flow; nothing to do.
        } else if (responseCode == 7) {
            // 7: item already owned
            if (pendingAction == 2) {
                // Same flag and string updates as the 0 branch, but with no finish, no
                // MainActivity start and no loop over purchases, so this screen stays open.
                if (checkPayment == true) {

                    AppUtils.saveBoolean(paymentPrefs,"check",false);
                    checkPayment = false;

                }
            } else if (pendingAction == 1) {
                if (isProLocked == true) {

                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    isProLocked = false;

                }
            } else if (pendingAction == 3) {

                SharedPreferences.Editor editor = dietPrefs.edit();
                // Here orderNumber is whatever onCreate loaded or an earlier result set, because
                // this branch reads no purchase list.
                AppUtils.putStrings(editor,"dietitian",orderNumber,"info" , "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                orderNumber = dietPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                AppUtils.putStrings(getSharedPreferences("sampleuser", 0),"diet.chart","","info1","");
                String date = myPrefs.getString("diet.chart", "");
                String month = myPrefs.getString("info1", "");
            }

        }
    }
    @Override
    public void onBackPressed() {
        // Each press moves the count one step, 0 to 1 to 2 to 3, and saves it with apply so the
        // next visit resumes from the stored value.
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs =getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs =getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs =getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();


        }
        // Trace from a fresh install: the first visit's press gives 1 and closes, the second gives
        // 2 and closes, the third gives 3 and shows the dialog. Once at 3 no branch above changes
        // it, so the dialog returns on every back press until something else rewrites "key".
        if (backPressCount == 3) {
            // The dialog is shown before setContentView so the rateus layout fills the created
            // dialog window, and setCancelable(false) stops back presses and outside touches from
            // dismissing it.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesome = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reason = (Button) rateDialog.findViewById(R.id.breason);
            Button later = (Button) rateDialog.findViewById(R.id.blater);
            // Each button gets a listener built from this activity; this method itself never
            // dismisses the dialog or finishes the activity.
            awesome.setOnClickListener(new RateAppClickListener(this));
            later.setOnClickListener(new ResetStateClickListener(this));
            reason.setOnClickListener(new EmailFeedbackClickListener(this));

        } else {
            finish();
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_other_tummy_troubles);
            getString(R.string.app_name);
            tipImage1 = (ImageView) findViewById(R.id.image1);
            tipImage2 = (ImageView) findViewById(R.id.image2);
            tipImage3 = (ImageView) findViewById(R.id.image3);
            tipImage4 = (ImageView) findViewById(R.id.image4);
            tipImage5 = (ImageView) findViewById(R.id.image5);
            tipImage6 = (ImageView) findViewById(R.id.image6);
            tipImage7 = (ImageView) findViewById(R.id.image7);
            tipImage8 = (ImageView) findViewById(R.id.image8);

            // Backgrounds are assigned in code, and onDestroy sets each one back to 0.
            tipImage1.setBackgroundResource(R.drawable.b1_reflux);
            tipImage2.setBackgroundResource(R.drawable.b2_reflux);
            tipImage3.setBackgroundResource(R.drawable.b3_reflux);
            tipImage4.setBackgroundResource(R.drawable.b4_reflux);
            tipImage5.setBackgroundResource(R.drawable.b5_reflux);
            tipImage6.setBackgroundResource(R.drawable.b6_reflux);
            tipImage7.setBackgroundResource(R.drawable.b7_reflux);
            tipImage8.setBackgroundResource(R.drawable.b8_reflux);

            paymentPrefs =getSharedPreferences("payment", MODE_PRIVATE);
            // Default true means a missing value is treated as unpaid, which makes the ad block at
            // the end of onCreate run.
            checkPayment = paymentPrefs.getBoolean("check", true);
            myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            // The default is the field's current value, which is 0 on a new instance.
            backPressCount = myPrefs.getInt("key", backPressCount);
            adPrefs =getSharedPreferences("my pref1", MODE_PRIVATE);

            int ads_status = adPrefs.getInt("ads", 0);

            proPrefs =getSharedPreferences("pro", MODE_PRIVATE);
            isProLocked = proPrefs.getBoolean("lock", true);


            // The included layouts include and include1 each carry the same four buttons, and
            // every listener below is attached twice with matching behaviour.
            orderButton = (Button) findViewById(R.id.include).findViewById(R.id.order);
            consultButton = (Button) findViewById(R.id.include).findViewById(R.id.consult);
            contactUsButton = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
            unlockProButton = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);


            orderButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
            consultButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            contactUsButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            unlockProButton1 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);

            dietPrefs =getSharedPreferences("ashish", MODE_PRIVATE);
            orderNumber = dietPrefs.getString("dietitian", "");
            String info = dietPrefs.getString("info", "");
            String date = dietPrefs.getString("diet.chart", "");
            String month = dietPrefs.getString("info1", "");

            // Chooses the drawable once from the flag read above; onStart later refreshes the flag
            // but not these backgrounds.
            if (isProLocked == true)
            {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
            }
            else if (isProLocked == false)
            {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
            }

            // Passes this activity twice to the b_2 constructor, then calls e with a
            // BillingSetupListener bound to this activity; d calls billingClient, so it relies on
            // this assignment having run.
            billingClient = new b_2(null, true, this, this);
            billingClient.e(new BillingSetupListener(this));

            // Consult buttons only record pendingAction 3; the catch shows a toast asking for a
            // Google account if an IllegalStateException surfaces.
            consultButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    try {
                        pendingAction = 3;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();

                        Toast.makeText(Other_tummy_troubles.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }

                }
            });
            consultButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    try {
                        pendingAction = 3;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();

                        Toast.makeText(Other_tummy_troubles.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }


                }
            });


            // Order buttons only record pendingAction 4, with the same toast on
            // IllegalStateException.
            orderButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    try {
                        pendingAction = 4;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();

                        Toast.makeText(Other_tummy_troubles.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }


                }
            });
            orderButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {


                    try {
                        pendingAction = 4;


                    } catch (IllegalStateException e) {
                        e.printStackTrace();

                        Toast.makeText(Other_tummy_troubles.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                    }


                }
            });
            // While locked, a click records pendingAction 1; once unlocked it opens
            // AllProfeatures. isProLocked is read at click time, so changes made by d or onStart
            // apply without rebuilding the listener.
            unlockProButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (isProLocked == true) {


                        try {
                            pendingAction = 1;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();

                            Toast.makeText(Other_tummy_troubles.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                        }


                    } else if (isProLocked == false) {
                        Intent w = new Intent(Other_tummy_troubles.this, AllProfeatures.class);
                        startActivity(w);
                    }


                }
            });
            unlockProButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (isProLocked == true) {


                        try {
                            pendingAction = 1;

                        } catch (IllegalStateException e) {
                            e.printStackTrace();

                            Toast.makeText(Other_tummy_troubles.this, "Please add your google account", Toast.LENGTH_SHORT).show();


                        }


                    } else if (isProLocked == false) {
                        Intent w = new Intent(Other_tummy_troubles.this, AllProfeatures.class);
                        startActivity(w);
                    }

                }
            });
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail handlers;
            // recipient, subject and body come from extras, and both subject and body include the
            // app_name string.
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});

                    intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk Technical Support" + '\n' + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + '\n' + '\n');


                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));

                    } catch (android.content.ActivityNotFoundException ex) {
                        // No mail app available; ignore.
                    }

                }
            });
            contactUsButton1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});

                    intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear Helpdesk Technical Support" + '\n' + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + '\n' + '\n');


                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));

                    } catch (android.content.ActivityNotFoundException ex) {
                        // No mail app available; ignore.
                    }

                }
            });

            promoButton = (ImageView) findViewById(R.id.promo);
            subButton = (ImageView) findViewById(R.id.sub);
            backButton = (ImageView) findViewById(R.id.back);
            adsCross1Layout = (LinearLayout) findViewById(R.id.AdsCross1);
            adsCross2Layout = (LinearLayout) findViewById(R.id.AdsCross2);
            ads1Layout = (LinearLayout) findViewById(R.id.linearads1);
            // Both ad containers start hidden and become visible only in onAdLoaded, so a load
            // that fails or never starts leaves no empty space.
            ads1Layout.setVisibility(View.GONE);
            ads2Layout = (LinearLayout) findViewById(R.id.linearads2);
            ads2Layout.setVisibility(View.GONE);

            adsCross1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(
                        View view) {

                }
            });
            adsCross2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(
                        View view) {

                }
            });
            promoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(
                        View view) {

                    // Opens GiftActivity using the application context.
                    Intent you = new Intent(getApplicationContext(), GiftActivity.class);

                    startActivity(you);

                }
            });

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(
                        View view) {

                    // Sends the back image through the same counting path as the system back key.
                    onBackPressed();

                }
            });

            System.gc();
            Runtime.getRuntime().gc();
            memoryCache.clear();
            // Ads load only while checkPayment is true; after d stores false under "check", a
            // later onCreate skips both requests, the containers stay hidden and adView1 and
            // adView2 stay null, which onDestroy checks for.
            if (checkPayment == true) {
                adView1 = (AdView) findViewById(R.id.adView1);
                AdRequest.Builder adr=AppUtils.newAdRequestBuilder(adView1,View.GONE);
                AdRequest adRequest =new AdRequest(adr);
                adView1.loadAd(adRequest);
                adView1.setAdListener(new AdListener() {
                                          @Override
                                          public void onAdLoaded() {

                                              // Shows both the AdView and its surrounding
                                              // container together once a banner arrives.
                                              adView1.setVisibility(View.VISIBLE);
                                              ads1Layout.setVisibility(View.VISIBLE);
                                          }
                                      }
                );
                adView2 = (AdView) findViewById(R.id.adView2);
                AdRequest.Builder adrr=AppUtils.newAdRequestBuilder(adView2,View.GONE);
                AdRequest adRequest1 =new AdRequest(adrr);
                adView2.loadAd(adRequest1);
                adView2.setAdListener(new AdListener() {
                                          @Override
                                          public void onAdLoaded() {

                                              adView2.setVisibility(View.VISIBLE);
                                              ads2Layout.setVisibility(View.VISIBLE);
                                          }
                                      }
                );

            }


    }
    @Override
    public void onDestroy() {
        // Setting each background to 0 drops the drawables set in onCreate before the activity is
        // torn down.
        tipImage1.setBackgroundResource(0);
        tipImage2.setBackgroundResource(0);
        tipImage3.setBackgroundResource(0);
        tipImage4.setBackgroundResource(0);
        tipImage5.setBackgroundResource(0);
        tipImage6.setBackgroundResource(0);
        tipImage7.setBackgroundResource(0);
        tipImage8.setBackgroundResource(0);
        // The null checks cover the case where checkPayment was false in onCreate and the views
        // were never looked up.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        // Runs after super.onDestroy; any exception is printed and teardown carries on to the
        // cleanup calls below.
        try {
            deleteDirectory(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        memoryCache.clear();
        try {
            // An exception from PurchaseApplication.initialize is passed to AppUtils.logException
            // with the "Constraints" tag instead of being rethrown.
            PurchaseApplication.initialize();
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e,"Constraints");
        }

    }

    /**
     * Deletes depth first, in the order list returns names: every child is removed before its
     * parent, and the first failing child returns false and leaves its later siblings in place.
     * For a folder holding file a and folder b containing c, it deletes a, then c, then b, then
     * the folder, returning the last delete's result. A null path or one that is neither directory
     * nor file returns false; called on getCacheDir, it removes the cache folder itself as well.
     */
    public static boolean deleteDirectory(File path) {
        if (path != null && path.isDirectory()) {
            String[] children = path.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(path, children[i]));
                if (!success) {
                    return false;
                }
            }
            return path.delete();
        } else if (path != null && path.isFile()) {
            return path.delete();
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {

        // Re-reads the flags each time the activity starts, so values written by other code while
        // this activity was stopped take effect here; only the fields change, and drawables and ad
        // views set in onCreate stay as they were.
        proPrefs =getSharedPreferences("pro", MODE_PRIVATE);
        isProLocked = proPrefs.getBoolean("lock", true);

        paymentPrefs =getSharedPreferences("payment", MODE_PRIVATE);
        checkPayment = paymentPrefs.getBoolean("check", true);

        myPrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The default is the current field value, so a missing key keeps the in-memory count
        // rather than resetting it to 0.
        backPressCount = myPrefs.getInt("key", backPressCount);
        adPrefs =getSharedPreferences("my pref1", MODE_PRIVATE);

        int ads_status = adPrefs.getInt("ads", 0);
        super.onStart();
    }
}
