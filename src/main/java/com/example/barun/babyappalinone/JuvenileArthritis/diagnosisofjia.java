/*
 * Shows a content screen built from the diagnosisofjia layout, with two identical button bars,
 * optional banner ads and purchase handling, and keeps its state in several SharedPreferences
 * files. onCreate and onStart load three values: pro from "pro"/"lock", pay_chek from
 * "payment"/"check" (both default true when unset) and countBack from "MyPref"/"key". The bars'
 * click listeners only record in Tag which item is meant. When a result arrives, d(...) reads Tag
 * to decide which flag or order string to write. Back presses and the back image both go through
 * onBackPressed, which counts them in countBack and either finishes the activity or shows a rating
 * dialog. onDestroy releases the ad views and empties the cache directory.
 */
package com.example.barun.babyappalinone.JuvenileArthritis;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.ui.listeners2.DiagnosisLoadListener;
import app.ui.listeners2.DiagnosisRateListener;
import app.ui.listeners2.DiagnosisResetListener;
import app.ui.listeners2.EmailSupportListener;
import app.ui.listeners2.InAppSetupListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

public class diagnosisofjia extends Activity implements i
{
    /**
     * Cleared three times during onCreate. Nothing else in this class reads it.
     */
    public MemoryCache helper = new MemoryCache();
    public Button order_btn;
    public Button consult_btn;
    public Button unlock_pro_btn;
    public Button order_btn1;
    public Button consult_btn1;
    public Button contactUs;
    public Button contactUs1;
    /**
     * True while the pro features are still locked. It is read from "pro"/"lock" with default
     * true, and it is set false only when a Tag 1 result comes back with code 0 or 7.
     */
    public boolean pro;
    public SharedPreferences pref;
    public a_2 billingClient;
    /**
     * Loaded from prefs2 "dietitian" in onCreate. A code 0 result overwrites it with the first
     * in-app purchase's a() value, and for Tag 3 it is written back under "dietitian".
     */
    public String orderNo;

    /**
     * Says which item the last tapped button stands for, and d(...) branches on it: 1 clears the
     * pro lock, 2 clears the ad flag, 3 stores the order string, and 4 blanks the order fields. It
     * starts at 0, and with 0 d(...) updates no preference.
     */
    public int Tag;
    public Button unlock_pro_btn1;
    public AlertDialog rateDialog;
    public ImageView imgPromo;
    public ImageView imgSub;
    public ImageView imgBack;
    /**
     * Back-press counter persisted under "MyPref"/"key". Values 0 to 2 step up by one per press,
     * and 3 means the rating dialog opens on each press.
     */
    public int countBack=0;
    public SharedPreferences prefs3;
    public LinearLayout adsLayoutLinear1;
    public LinearLayout adsLayoutLinear2;
    public SharedPreferences my_pref1;
    public AdView adViewBottom1;
    public AdView adViewBottom2;
    /**
     * True means the banner ads are requested. It stays true until a Tag 2 result clears
     * "payment"/"check".
     */
    public boolean pay_chek;

    public SharedPreferences proPrefs;
    public SharedPreferences prefs2;
    public LinearLayout linlayAdsCross,linlayAdsCross1;



    @Override
    public void d(e billingResult, List<h> list) {
        // billingResult.a is the result code. Only codes 0 and 7 change any state, and every other
        // code falls through with nothing written.
        switch (billingResult.a) {
            case 0: // OK
                // Takes the first in-app entry returned by billingClient.c("inapp") as the order
                // number. get(0) requires that list to hold at least one entry.
                h.a_2 purchasesResult0 = billingClient.c("inapp");
                h purchase = purchasesResult0.a.get(0);
                orderNo = purchase.a();
                h purchase1 = purchasesResult0.a.get(0);
                String orderNo1 = purchase1.a();

                // Each Tag branch clears only its own flag, and only while that flag is still set.
                // A repeated result therefore writes nothing a second time.
                if (Tag == 2) {
                    if(pay_chek)
                    {
                        AppUtils.saveBoolean(pref, "check", false);
                        pay_chek = false;
                    }
                } else if (Tag == 1) {
                    if (pro) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        pro = false;
                    }
                } else if (Tag == 3) {
                    // Stores the order number under "dietitian" and the instruction text under
                    // "info" through AppUtils.putStrings. It then reads "dietitian" back into
                    // orderNo, with a single space as the default.
                    SharedPreferences.Editor editor = prefs2.edit();
                    AppUtils.putStrings(editor, "dietitian", orderNo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNo = prefs2.getString("dietitian", " ");
                    String second = prefs3.getString("info", " ");
                } else if (Tag == 4) {
                    // Writes empty strings under "diet.chart" and "info1" in prefs2.
                    AppUtils.putStrings(prefs2, "diet.chart", "", "info1", "");
                    prefs3.getString("diet.chart", "");
                    String second = prefs3.getString("info1", "");
                }
                // finish() only marks the activity for closing and does not return from this
                // method. So MainActivity is started and the loop below still runs.
                finish();
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                // Only entries whose b() is 1 are passed on. Each one's c() token is placed in
                // consumeParams.a and sent with billingClient.a(...), and the result goes to a
                // DiagnosisLoadListener holding this activity.
                for (h purchase2 : list) {
                    // 1 = purchased
                    if (purchase2.b() == 1) {

                        String currentPurchaseToken = purchase2.c();
                        // A null token throws before that entry is sent and ends the loop. Entries
                        // earlier in the list have already been sent; later ones are skipped.
                        if (currentPurchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        f consumeParams = new f();
                        consumeParams.a = currentPurchaseToken;

                        DiagnosisLoadListener listener = new DiagnosisLoadListener(this);
                        billingClient.a(consumeParams, listener);
                    }
                }
                break;
            case 1: // user canceled
                break;
            case 7: // item already owned
                // Applies the same flag updates as code 0, but neither opens MainActivity nor
                // sends anything to billingClient.a. For Tag 3, orderNo keeps whatever value it
                // last held.
                if (Tag == 2) {
                    if(pay_chek) {
                        AppUtils.saveBoolean(pref, "check", false);
                        pay_chek = false;
                    }
                } else if (Tag == 1) {
                    if (pro) {
                        AppUtils.saveBoolean(proPrefs, "lock", false);
                        pro = false;
                    }
                } else if (Tag == 3) {
                    SharedPreferences.Editor editor = prefs2.edit();
                    AppUtils.putStrings(editor, "dietitian", orderNo, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    orderNo = prefs2.getString("dietitian", " ");
                    String second = prefs3.getString("info", " ");
                } else if (Tag == 4) {
                    AppUtils.putStrings(prefs2, "diet.chart", "", "info1", "");
                    prefs3.getString("diet.chart", "");
                    String second = prefs3.getString("info1", "");
                }
                break;
        }

    }

    /**
     * Trace from a first run: press one moves 0 to 1 and finishes, press two moves 1 to 2 and
     * finishes. Press three moves 2 to 3, and the dialog opens at once because the check for 3
     * below is a separate if. After that, every press shows the dialog, since no branch here moves
     * countBack off 3.
     */
    public void onBackPressed() {
        if(countBack == 0)
        {countBack = 1;
            // Each step saves the new count with apply(), so it survives the activity being
            // finished and recreated. onCreate and onStart read it back into the field.
            prefs3 = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = prefs3.edit();
            editor.putInt("key", countBack);
            editor.apply();
        }else if(countBack == 1)
        {
            countBack = 2;
            prefs3 = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = prefs3.edit();
            editor.putInt("key", countBack);
            editor.apply();
        }else if(countBack ==2)
        {
            countBack =3;
            prefs3 = getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor editor = prefs3.edit();
            editor.putInt("key", countBack);
            editor.apply();
        }if(countBack == 3)
        {
            // The custom rateus layout is set after show(). setCancelable(false) stops the back
            // key and outside touches from dismissing the dialog, leaving its three buttons as the
            // way to respond.
            rateDialog = new AlertDialog.Builder(diagnosisofjia.this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            final Button btnAwesome = (Button) rateDialog.findViewById(R.id.bawesome);
            final Button btnReason = (Button) rateDialog.findViewById(R.id.breason);
            final Button btnLater = (Button) rateDialog.findViewById(R.id.blater);
            btnAwesome.setOnClickListener(new DiagnosisRateListener(this));
            btnLater.setOnClickListener(new DiagnosisResetListener(this));
            btnReason.setOnClickListener(new EmailSupportListener(this));


        }else
        {
            finish();
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.diagnosisofjia);

        System.gc();
        Runtime.getRuntime().gc();

        helper.clear();

        pref = getSharedPreferences("payment", 0);

        // pay_chek and countBack are read here and again in onStart. The countBack default is the
        // field's own current value, which is 0 on a new instance.
        pay_chek = pref.getBoolean("check", true);
        prefs3 = getSharedPreferences("MyPref", 0);
         countBack = prefs3.getInt("key" ,countBack);
        my_pref1 = getSharedPreferences("my pref1",0);
        int a = my_pref1.getInt("ads", 0);

        imgPromo =  findViewById(R.id.promo);
        imgSub = findViewById(R.id.sub);
        imgBack = findViewById(R.id.back);

        linlayAdsCross = findViewById(R.id.AdsCross1);
        linlayAdsCross1 = findViewById(R.id.AdsCross2);
        proPrefs = getSharedPreferences("pro", 0);
        pro = proPrefs.getBoolean("lock", true);

        // The layout includes the same four-button bar twice, as include and include1. Both sets
        // get matching listeners below, so a change to one set's behaviour needs the same change
        // in the other.
        order_btn = findViewById(R.id.include).findViewById(R.id.order);
        consult_btn = findViewById(R.id.include).findViewById(R.id.consult);
        contactUs = findViewById(R.id.include).findViewById(R.id.contact_us);
        unlock_pro_btn = findViewById(R.id.include).findViewById(R.id.unlock_pro);


        order_btn1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consult_btn1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        contactUs1 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlock_pro_btn1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        prefs2 = getSharedPreferences("ashish", 0);

        orderNo = prefs2.getString("dietitian", "");
        String s = prefs2.getString("info", "");
        String s2 = prefs2.getString("diet.chart", "");
        String s3 = prefs2.getString("info1", "");
        // An unlocked pro state (pro false) shows the go_to_pro_feature image on both unlock
        // buttons. A locked state shows unlock_pro.
        if (!pro) {
            unlock_pro_btn.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlock_pro_btn1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlock_pro_btn.setBackgroundResource(R.drawable.unlock_pro);
            unlock_pro_btn1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // billingClient must be assigned before client() registers InAppSetupListener on it and
        // before any result can reach d(...).
        billingClient = new b_2(null, true, this, this);
        client();

        consult_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only records Tag = 3, which d(...) reads when a later result arrives.
                    Tag = 3;


                } catch (IllegalStateException throwable) {
                    throwable.printStackTrace();

                    Toast.makeText(diagnosisofjia.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });
        consult_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Tag = 3;
                } catch (IllegalStateException throwable) {
                    throwable.printStackTrace();

                    Toast.makeText(diagnosisofjia.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });
        order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only records Tag = 4 for d(...).
                    Tag = 4;

                } catch (IllegalStateException throwable) {
                    throwable.printStackTrace();

                    Toast.makeText(diagnosisofjia.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });
        order_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Tag = 4;
                } catch (IllegalStateException throwable) {
                    throwable.printStackTrace();

                    Toast.makeText(diagnosisofjia.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                }
            }
        });
        unlock_pro_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While pro is still locked, the tap records Tag = 1 for d(...). Once unlocked,
                // the same button opens AllProfeatures instead.
                if (pro) {
                    try {
                        Tag = 1;

                    } catch (IllegalStateException throwable) {
                        throwable.printStackTrace();

                        Toast.makeText(diagnosisofjia.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }
                } else if (!pro) {
                    Intent i = new Intent(diagnosisofjia.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });
        unlock_pro_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pro) {
                    try {
                        Tag = 1;
                    } catch (IllegalStateException throwable) {
                        throwable.printStackTrace();

                        Toast.makeText(diagnosisofjia.this, "Please add your google account", Toast.LENGTH_SHORT).show();

                    }


                } else if (!pro) {
                    Intent i = new Intent(diagnosisofjia.this, AllProfeatures.class);
                    startActivity(i);
                }
            }
        });
        contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        /* Create the Intent */
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);

                /* Fill it with Data */
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support" + "\n"  + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                    /* Send it off to the Activity-Chooser */
                try {
                    // ACTION_SENDTO with a bare mailto: URI restricts the chooser to mail apps. If
                    // no app can take it, the ActivityNotFoundException is caught and the tap has
                    // no effect.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }

            }
        });
        contactUs1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        /* Create the Intent */
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                                /* Fill it with Data */
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "User Enquiry From App: " + getResources().getString(R.string.app_name));
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Dear Appsupport.example Technical Support" + "\n"  + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:" + "\n\n");

                    /* Send it off to the Activity-Chooser */
                try {
                    // Builds the same message as the contactUs button, with the same silent
                    // handling when no mail app exists.
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {

                }
            }
        });
        adsLayoutLinear1 = findViewById(R.id.linearads1);
        adsLayoutLinear2 = findViewById(R.id.linearads2);
        // Both ad containers start hidden and become visible only from onAdLoaded. A failed or
        // skipped load therefore leaves no empty space.
        adsLayoutLinear1.setVisibility(View.GONE);
        adsLayoutLinear2.setVisibility(View.GONE);
        // The close areas consume taps without doing anything.
        linlayAdsCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        linlayAdsCross1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        imgPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens GiftActivity on top of this screen; this activity stays in place.
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back image reuses onBackPressed, so it counts toward countBack and can open
                // the rating dialog.
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

        // Ads are requested only while pay_chek is true. Otherwise adViewBottom1 and adViewBottom2
        // stay null, which onDestroy checks for.
        if (pay_chek) {
            adViewBottom1 =  findViewById(R.id.adView1);
            AdRequest.Builder adRequestBuilder = AppUtils.newAdRequestBuilder(adViewBottom1, View.GONE);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            adViewBottom1.loadAd(adRequest);
            adViewBottom1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the ad view and its surrounding container together once an ad has
                    // arrived.
                    adViewBottom1.setVisibility(View.VISIBLE);
                    adsLayoutLinear1.setVisibility(View.VISIBLE);
                }
            });
            adViewBottom2 =  findViewById(R.id.adView2);
            AdRequest.Builder adRequestBuilder2 = AppUtils.newAdRequestBuilder(adViewBottom2, View.GONE);
            AdRequest adRequest2 = new AdRequest(adRequestBuilder2);
            adViewBottom2.loadAd(adRequest2);
            adViewBottom2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adViewBottom2.setVisibility(View.VISIBLE);
                    adsLayoutLinear2.setVisibility(View.VISIBLE);
                }
            });
        }
        AppUtils.afterCreate();

        helper.clear();

    }



    @Override
    public void onDestroy() {

        // Ad views are destroyed before super.onDestroy(). The null checks cover the run where
        // pay_chek was false and no ad view was looked up.
        if (adViewBottom1 != null) adViewBottom1.destroy();
        if (adViewBottom2 != null) adViewBottom2.destroy();
        super.onDestroy();

        try {
            // Deletes everything under getCacheDir(), including the directory itself. A thrown
            // exception is printed and does not stop the rest of teardown.
            deleteRecursive(this.getCacheDir());

        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();

            // throw null raises a NullPointerException, so once PurchaseApplication.initialize()
            // returns, the catch always runs and logs through AppUtils.logException. An exception
            // thrown by initialize() itself ends up in the same catch.
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Works depth-first, deleting children before their directory, because File.delete() fails on
     * a non-empty directory. Example: for cache/a/b.txt it deletes b.txt, then a, then cache, and
     * returns true. It returns false at the first child that cannot be removed, leaving later
     * children in place. It also returns false for null or a path that is neither file nor
     * directory, such as one that does not exist.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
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

    /**
     * Registers an InAppSetupListener holding this activity through billingClient.e, so it can
     * only run after billingClient is assigned in onCreate.
     */
    private void client() {

        billingClient.e(new InAppSetupListener(this));
    }



    /**
     * Re-reads pro, pay_chek and countBack from their preference files, so values written while
     * this activity was stopped are in the fields before it becomes visible again.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", 0);
        pro = proPrefs.getBoolean("lock", true);
        pref = getSharedPreferences("payment", 0);
        pay_chek = pref.getBoolean("check", true);
        prefs3 = getSharedPreferences("MyPref", 0);
        countBack = prefs3.getInt("key" ,countBack);
        my_pref1 = getSharedPreferences("my pref1",0);
        int a = my_pref1.getInt("ads", 0);
        super.onStart();
    }


}
