/*
 * Shows a screen of eleven eczema treatment images with order, consult, contact, unlock and promo
 * buttons, and keeps its state in several SharedPreferences files. The lock flag ("lock" in "pro")
 * and the ad flag ("check" in "payment") are read in onCreate and again in onStart. The first
 * picks the unlock button artwork and what that button does; the second decides whether the two
 * banner ads load. The order, consult and unlock buttons only record a code in pendingAction, and
 * the callback d later reads that code to clear a flag or write strings when field a of its result
 * is 0 or 7. Back presses are counted under "key" in "MyPref" across launches, and once the count
 * reaches 3 a rating dialog is shown instead of closing.
 */
package com.example.barun.babyappalinone.Eczema;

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

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.eczema.listeners.RateAppListener;
import app.eczema.listeners.ResetStateClickListener;
import app.eczema.listeners.TreatmentBillingListener;
import app.eczema.listeners.TreatmentFeedbackEmailListener;
import app.eczema.listeners.TreatmentPurchaseResponseListener;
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
 * Implements i, whose method d is overridden below; the activity passes itself to the b_2
 * constructor in onCreate.
 */
public class Treatment_of_eczema extends Activity implements i {
    public Context context = this;
    /**
     * Mirrors the int stored under "key" in "MyPref" and ranges from 0 to 3; onBackPressed only
     * raises it, so once it is 3 every back press shows the rating dialog.
     */
    public int backPressCount;
    /**
     * Set by the click handlers to 1 for unlock, 3 for consult or 4 for order, and read by d,
     * which also handles 2. At its default of 0, d changes no preference but still runs the rest
     * of its branch.
     */
    public int pendingAction;
    public String dietitian;
    /**
     * locked copies "lock" from "pro" and paymentChecked copies "check" from "payment"; both
     * default to true when the key is absent, so a fresh install starts locked and with ads
     * requested.
     */
    public boolean locked, paymentChecked;
    public MemoryCache helper = new MemoryCache();
    public AdView adView1, adView2;
    public Button contactUsButton1, contactUsButton, orderButton, consultButton;
    public Button orderButton1, consultButton1, unlockProButton, unlockProButton1;
    public ImageView backImage, subImage, promoImage;
    public LinearLayout adsContainer1, adsCross1, adsCross2, adsContainer2;
    public ImageView imageView1,imageView2,imageView3,imageView4,
            imageView5,imageView6,imageView7,imageView8,
            imageView9,imageView10,imageView11;

    /**
     * dietPrefs, myPrefs, proPrefs, adsPrefs and paymentPrefs are opened in onCreate, and onStart
     * reopens all of them except dietPrefs.
     */
    public SharedPreferences dietPrefs, myPrefs, proPrefs, adsPrefs, paymentPrefs;
    /**
     * Created in onCreate; d calls c("inapp") and a(...) on it, so it must exist before d runs.
     */
    public a_2 billingClient;
    /**
     * Built only on a back press that finds the count at 3.
     */
    public AlertDialog rateDialog;

    /**
     * For both 0 and 7 in field a, the current pendingAction decides the preference change: 2
     * clears "check", 1 clears "lock", 3 stores dietitian plus a fixed message in dietPrefs, and 4
     * stores two empty strings in "sampleuser". Only the 0 branch then finishes this activity,
     * starts MainActivity and walks the purchases list; any other value of a leaves everything
     * untouched.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // dietitian is replaced with the a() value of element 0 of the c("inapp") result
            // before the pendingAction branches run, so the branch for 3 stores that value.
            h.a_2 purchasesResult = billingClient.c("inapp");
            h second_consult = purchasesResult.a.get(0);

            dietitian = second_consult.a();
            h diet_plan = purchasesResult.a.get(0);
            String mresult = diet_plan.a();

            // Each flag is cleared only while it is still true, so a repeated callback does not
            // write the preference again.
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            } else if (pendingAction == 3) {

                String diet_info = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                // Both keys go into the dietPrefs file, which onCreate reads back into dietitian
                // on the next launch.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitian, "info", diet_info);
                dietitian = dietPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            } else if (pendingAction == 4) {

                String diet_chart = "";
                String info1 = "";
                // The two empty strings are written to the separate "sampleuser" file, not to
                // dietPrefs or myPrefs.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", diet_chart, "info1", info1);
                diet_chart = myPrefs.getString("diet.chart", "");
                info1 = myPrefs.getString("info1", "");
            }
            // finish() does not end this method, so MainActivity is still started and the loop
            // below still runs.
            finish();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));

            // For each h whose b() returns 1, its c() string goes into field a of a new f, which
            // is passed to billingClient.a with a TreatmentPurchaseResponseListener bound to this
            // activity. An item with a null c() throws IllegalArgumentException and ends the loop,
            // so later items are not passed on.
            for (h purchase : purchases) {
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    final f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    TreatmentPurchaseResponseListener listener = new TreatmentPurchaseResponseListener(this);
                    billingClient.a(consumeParams, listener);
                }

            }
        } else if (responseCode == 7) {
            if (pendingAction == 2) {
                if (paymentChecked) {
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            } else if (pendingAction == 1) {
                if (locked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    locked = false;
                }
            }else if(pendingAction == 3){

                String diet_info = "you need to email this order number to our support team.Please press following Button to send us your order number :-";
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", dietitian, "info", diet_info);
                dietitian = dietPrefs.getString("dietitian", " ");
                String info = myPrefs.getString("info", " ");
            }
            else if(pendingAction == 4){

                String diet_chart = "";
                String info1 = "";
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", diet_chart, "info1", info1);
                diet_chart = myPrefs.getString("diet.chart", "");
                info1 = myPrefs.getString("info1", "");
            }
        }
    }

    /**
     * Advances backPressCount one step (0 to 1, 1 to 2, 2 to 3) and saves each new value under
     * "key" with apply(); the activity then closes unless the count is 3. Example: with a saved
     * count of 2, a press stores 3 and shows the dialog at once instead of finishing; at 3
     * already, nothing is written and the dialog appears again.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            backPressCount = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 1) {
            backPressCount = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        } else if (backPressCount == 2) {
            backPressCount = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", backPressCount);
            editor.apply();
        }
        if (backPressCount == 3) {
            // show() comes before setContentView because an AlertDialog builds its window content
            // when first shown, which would otherwise replace the rateus layout;
            // setCancelable(false) keeps it up until one of its buttons acts.
            rateDialog = new AlertDialog.Builder(this).create();
            rateDialog.show();
            rateDialog.setContentView(R.layout.rateus);
            rateDialog.setCancelable(false);
            rateDialog.setTitle("");
            Button awesomeButton = (Button) rateDialog.findViewById(R.id.bawesome);
            Button reasonButton = (Button) rateDialog.findViewById(R.id.breason);
            Button laterButton = (Button) rateDialog.findViewById(R.id.blater);
            // Each of the three listeners is constructed with this activity.
            awesomeButton.setOnClickListener(new RateAppListener(this));
            laterButton.setOnClickListener(new ResetStateClickListener(this));
            reasonButton.setOnClickListener(new TreatmentFeedbackEmailListener(this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatment_of_eczema);

        imageView1 = findViewById(R.id.image1);
        imageView2 = findViewById(R.id.image2);
        imageView3 = findViewById(R.id.image3);
        imageView4 = findViewById(R.id.image4);
        imageView5 = findViewById(R.id.image5);
        imageView6 = findViewById(R.id.image6);
        imageView7 = findViewById(R.id.image7);
        imageView8 = findViewById(R.id.image8);
        imageView9 = findViewById(R.id.image9);
        imageView10 = findViewById(R.id.image10);
        imageView11 = findViewById(R.id.image11);

        // The drawables are set as view backgrounds here and cleared with resource 0 in onDestroy.
        imageView1.setBackgroundResource(R.drawable.e1_eczema);
        imageView2.setBackgroundResource(R.drawable.e2_eczema);
        imageView3.setBackgroundResource(R.drawable.e3_eczema);
        imageView4.setBackgroundResource(R.drawable.e4_eczema);
        imageView5.setBackgroundResource(R.drawable.e5_eczema);
        imageView6.setBackgroundResource(R.drawable.e6_eczema);
        imageView7.setBackgroundResource(R.drawable.e7_eczema);
        imageView8.setBackgroundResource(R.drawable.e8_eczema);
        imageView9.setBackgroundResource(R.drawable.e9_eczema);
        imageView10.setBackgroundResource(R.drawable.e10_eczema);
        imageView11.setBackgroundResource(R.drawable.e11_eczema);


        getString(R.string.app_name);

        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        // "check" defaults to true, so the ads further down load unless it has been saved as
        // false.
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The field's own value, 0 on a new instance, is the default when "key" has never been
        // stored.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);


        // The same four buttons exist in two included layouts, include and include1, and each pair
        // receives identical listeners below.
        View includeLayout = findViewById(R.id.include);
        orderButton = includeLayout.findViewById(R.id.order);
        consultButton = includeLayout.findViewById(R.id.consult);
        contactUsButton = includeLayout.findViewById(R.id.contact_us);
        unlockProButton = includeLayout.findViewById(R.id.unlock_pro);

        View includeLayout1 = findViewById(R.id.include1);
        orderButton1 = includeLayout1.findViewById(R.id.order1);
        consultButton1 = includeLayout1.findViewById(R.id.consult1);
        contactUsButton1 = includeLayout1.findViewById(R.id.contact_us1);
        unlockProButton1 = includeLayout1.findViewById(R.id.unlock_pro1);

        dietPrefs = getSharedPreferences("ashish", 0);
        dietitian = dietPrefs.getString("dietitian", "");
        String info = dietPrefs.getString("info", "");
        String diet_chart = dietPrefs.getString("diet.chart", "");
        String info1 = dietPrefs.getString("info1", "");

        // Shows go_to_pro_feature artwork when unlocked and unlock_pro when locked; the unlock
        // click handlers branch on the same flag.
        if (!locked) {
            unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);

            unlockProButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlockProButton.setBackgroundResource(R.drawable.unlock_pro);

            unlockProButton1.setBackgroundResource(R.drawable.unlock_pro);
        }
        // The activity is passed to the b_2 constructor twice, and e is then called with a
        // TreatmentBillingListener bound to it.
        billingClient = new b_2(null, true, this, this);
        billingClient.e(new TreatmentBillingListener(this));

        // Both consult buttons only record 3 in pendingAction for d to act on later.
        consultButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Treatment_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        consultButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    pendingAction = 3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Treatment_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Both order buttons only record 4 in pendingAction.
        orderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Treatment_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        orderButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    pendingAction = 4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Treatment_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // While locked, a click records 1 for d; once "lock" has been cleared and re-read, the
        // same button opens AllProfeatures instead.
        unlockProButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (locked) {
                    try {

                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Treatment_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(Treatment_of_eczema.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        unlockProButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (locked) {
                    try {

                        pendingAction = 1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(Treatment_of_eczema.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!locked) {
                    Intent intent = new Intent(Treatment_of_eczema.this, AllProfeatures.class);
                    startActivity(intent);
                }
            }
        });

        // Builds a mailto SENDTO intent with the support address, a subject made of "User Enquiry
        // From App: " and app_name, and a prefilled body. ActivityNotFoundException is caught and
        // ignored, so on a device with no mail app the tap does nothing.
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {
                }
            }
        });


        contactUsButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@appsupport.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                intent.putExtra(Intent.EXTRA_TEXT, "Dear appsupport.example Technical Support\n" + "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));

                } catch (ActivityNotFoundException ex) {
                }
            }
        });


        promoImage = findViewById(R.id.promo);
        subImage = findViewById(R.id.sub);
        backImage = findViewById(R.id.back);

        adsCross1 = findViewById(R.id.AdsCross1);

        adsCross2 = findViewById(R.id.AdsCross2);


        adsContainer1 = findViewById(R.id.linearads1);
        // Both ad containers start hidden and become visible only in onAdLoaded, so a skipped or
        // failed load leaves no empty space.
        adsContainer1.setVisibility(View.GONE);
        adsContainer2 = findViewById(R.id.linearads2);
        adsContainer2.setVisibility(View.GONE);

        adsCross1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });
        adsCross2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });

        // The promo image opens GiftActivity.
        promoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(intent);
            }
        });


        // The back image goes through onBackPressed, so it counts toward the rating dialog the
        // same way as the system back key.
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();

        // Ads are requested only while paymentChecked is true; once d clears "check", the next
        // onCreate skips both requests and adView1 and adView2 stay null, which onDestroy allows
        // for.
        if (paymentChecked) {

            adView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder b = AppUtils.newAdRequestBuilder(adView1, View.GONE);
            AdRequest adRequest = new AdRequest(b);
            adView1.loadAd(adRequest);
            // Each listener reveals its own view and container together when its ad has loaded.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    adView1.setVisibility(View.VISIBLE);
                    adsContainer1.setVisibility(View.VISIBLE);
                }
            });

            adView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder b2 = AppUtils.newAdRequestBuilder(adView2, View.GONE);
            AdRequest adRequest2 = new AdRequest(b2);
            adView2.loadAd(adRequest2);
            adView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                    adView2.setVisibility(View.VISIBLE);
                    adsContainer2.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Clears the image backgrounds and destroys any ad views, then, after super.onDestroy, deletes
     * the cache directory tree. Exceptions from that deletion are printed instead of propagated.
     */
    @Override
    public void onDestroy() {
        imageView1.setBackgroundResource(0);
        imageView2.setBackgroundResource(0);
        imageView3.setBackgroundResource(0);
        imageView4.setBackgroundResource(0);
        imageView5.setBackgroundResource(0);
        imageView6.setBackgroundResource(0);
        imageView7.setBackgroundResource(0);
        imageView8.setBackgroundResource(0);
        imageView9.setBackgroundResource(0);
        imageView10.setBackgroundResource(0);
        imageView11.setBackgroundResource(0);
        // The ad views are null whenever paymentChecked was false in onCreate, hence the checks.
        if (adView1 != null) adView1.destroy();
        if (adView2 != null) adView2.destroy();
        super.onDestroy();
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.cleanUp();

        try {
            PurchaseApplication.initialize();
            // Always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ", e, "Constraints");
        }
    }

    /**
     * Deletes depth first, because File.delete fails on a directory that still has entries. It
     * returns false at the first child that cannot be deleted, leaving later children and the
     * directory in place; null, or a path that is neither file nor directory, also gives false.
     * Example: a directory holding a.tmp and sub/b.tmp loses b.tmp before sub, a.tmp in list()
     * order, and only then itself.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        boolean isSuccess = false;
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
            isSuccess = fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            isSuccess = fileOrDirectory.delete();
        }
        return isSuccess;
    }

    /**
     * Re-reads the lock, ad and back-press values before super.onStart, so changes saved while
     * another activity was in front are seen when this one returns. The ads and the unlock artwork
     * are not refreshed here, only the fields.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", MODE_PRIVATE);
        locked = proPrefs.getBoolean("lock", true);
        paymentPrefs = getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check", true);
        myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // backPressCount serves as its own default, so an absent key keeps the count already in
        // memory.
        backPressCount = myPrefs.getInt("key", backPressCount);

        adsPrefs = getSharedPreferences("my pref1", 0);
        adsPrefs.getInt("ads", 0);
        super.onStart();
    }
}
