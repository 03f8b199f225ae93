/*
 * Shows a chickenpox symptoms screen with two identical rows of action buttons, optional banner
 * ads and a rate-us prompt on back navigation. onCreate reads the "pro", "payment" and "MyPref"
 * preferences, wires the buttons and starts billingClient with a BillingSetupListener3. The order
 * and consult buttons, and the unlock buttons while proLocked is true, only store a number in
 * pendingAction. When d later receives a result, it reads that number to decide which preference
 * to rewrite, so the click must come before the callback. onStart re-reads the flags each time the
 * screen becomes visible, and onDestroy releases the ad views and deletes the app's cache
 * directory.
 */
package com.example.barun.babyappalinone.ChickenPox;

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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui.OpenAppLinkListener;
import app.billing.ui.ResetPrefDismissSecondListener;
import app.billing.ui.FeedbackEmailClickListener;
import app.billing.ui.BillingSetupListener3;
import app.billing.ui.ChickenPox2ActionResultListener;

import com.OneLife2Care.KidsHealthDiet.R;
import com.example.barun.babyappalinone.AllProfeatures;
import com.example.barun.babyappalinone.GiftActivity;
import com.example.barun.babyappalinone.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;
import app.util.AppUtils;

/**
 * Implements i through d. The activity itself is passed as both of the last two arguments of the
 * b_2 constructor in onCreate.
 */
public class chickenpox2 extends Activity implements i {
    public Button orderButton;
    public Button consultButton;
    public Button contactUsButton;
    public Button unlockProButton;
    public Button orderButton2;
    public Button consultButton2;
    public Button contactUsButton2;
    public Button unlockProButton2;
    public AdView topAdView,bottomAdView;
    public SharedPreferences myPrefs;
    public SharedPreferences proPrefs;
    public SharedPreferences dietPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences adPrefs;
    /**
     * Both default to true when their key is absent, so a fresh install treats pro features as
     * locked and requests banner ads; ads are requested only while paymentChecked is true.
     */
    public boolean proLocked,paymentChecked;
    /**
     * Back-press counter persisted as "key" in "MyPref". It climbs 0, 1, 2, 3 across visits, and
     * at 3 the rate-us dialog replaces closing the screen. Reading with key itself as the default
     * keeps the field's current value, 0 on first creation, when nothing is stored.
     */
    public int key;
    public LinearLayout adsLayout1,adsLayout2,adsCrossLayout1,adsCrossLayout2;
    public ImageView subImage, backImage, promoImage ;
    public a_2 billingClient;
    /**
     * Set by click handlers (1 unlock, 3 consult, 4 order) and read by d to choose which
     * preference to change. It starts at 0, which matches no branch in d.
     */
    public int pendingAction;
    /**
     * Starts as the "dietitian" string from the "ashish" preferences, or empty, and is replaced in
     * d after a result with response code 0.
     */
    public String order;
    public AlertDialog rateUsDialog;
    public MemoryCache imageLoader = new MemoryCache();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.symptomsofchickenpox);
            // Read here and again in onStart, so a value cleared by d is also picked up when the
            // screen returns to view.
            paymentPrefs = this.getSharedPreferences("payment", Context.MODE_PRIVATE);
            paymentChecked = paymentPrefs.getBoolean("check",true);
            myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
            key = myPrefs.getInt("key",key);
            adPrefs = this.getSharedPreferences("my pref1", Context.MODE_PRIVATE);
            adPrefs.getInt("ads",0);
            proPrefs = chickenpox2.this.getSharedPreferences("pro", Context.MODE_PRIVATE);
            proLocked = proPrefs.getBoolean("lock",true);
            View rowView = findViewById(R.id.include);
            View rowView1 = findViewById(R.id.include1);
            orderButton = rowView.findViewById(R.id.order);
            consultButton = rowView.findViewById(R.id.consult);
            contactUsButton = rowView.findViewById(R.id.contact_us);
            unlockProButton = rowView.findViewById(R.id.unlock_pro);
            orderButton2 = rowView1.findViewById(R.id.order1);
            consultButton2 = rowView1.findViewById(R.id.consult1);
            contactUsButton2 = rowView1.findViewById(R.id.contact_us1);
            unlockProButton2 = rowView1.findViewById(R.id.unlock_pro1);
            // The order field defaults to an empty string when "dietitian" was never written; d
            // writes that key for pendingAction 3.
            dietPrefs = chickenpox2.this.getSharedPreferences("ashish", Context.MODE_PRIVATE);
            order = dietPrefs.getString("dietitian", "");
            dietPrefs.getString("info", "");
            dietPrefs.getString("diet.chart", "");
            dietPrefs.getString("info1", "");
            // Backgrounds are chosen once here from proLocked, so the unlock buttons show the
            // pro-feature image only if the lock was already cleared when the activity was
            // created.
            if (!proLocked) {
                unlockProButton.setBackgroundResource(R.drawable.go_to_pro_feature);
                unlockProButton2.setBackgroundResource(R.drawable.go_to_pro_feature);
            } else {
                unlockProButton.setBackgroundResource(R.drawable.unlock_pro);
                unlockProButton2.setBackgroundResource(R.drawable.unlock_pro);
            }
            // The setup listener is attached right after construction, before any button can set
            // pendingAction.
            billingClient = new b_2(null, true, this, this);
            billingClient.e(new BillingSetupListener3(this));
            // Only records pendingAction 3; the consult result is applied later in d, which writes
            // the order and an info message to the "ashish" preferences.
            consultButton.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    try {
                        pendingAction = 3;
                    } catch (IllegalStateException error) {
                        error.printStackTrace();
                        Toast.makeText(chickenpox2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            consultButton2.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    try {
                        pendingAction = 3;
                    } catch (IllegalStateException error) {
                        error.printStackTrace();
                        Toast.makeText(chickenpox2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Records pendingAction 4, which makes d write empty "diet.chart" and "info1" values
            // to the "sampleuser" preferences.
            orderButton.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    try {
                        pendingAction = 4;
                    } catch (IllegalStateException error) {
                        error.printStackTrace();
                        Toast.makeText(chickenpox2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            orderButton2.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    try {
                        pendingAction = 4;
                    } catch (IllegalStateException error) {
                        error.printStackTrace();
                        Toast.makeText(chickenpox2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // proLocked is read at click time, so a value refreshed in onStart or cleared in d
            // takes effect without recreating the activity. While locked, the click only records
            // pendingAction 1; once unlocked, it opens AllProfeatures instead.
            unlockProButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (proLocked) {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException error) {
                            error.printStackTrace();
                            Toast.makeText(chickenpox2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!proLocked) {
                        Intent main3Intent = new Intent(chickenpox2.this, AllProfeatures.class);
                        chickenpox2.this.startActivity(main3Intent);
                    }
                }
            });
            // Same behaviour as the first row's unlock button, kept in step with it.
            unlockProButton2.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (proLocked) {
                        try {
                            pendingAction = 1;
                        } catch (IllegalStateException error) {
                            error.printStackTrace();
                            Toast.makeText(chickenpox2.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if (!proLocked) {
                        Intent main3Intent = new Intent(chickenpox2.this, AllProfeatures.class);
                        chickenpox2.this.startActivity(main3Intent);
                    }
                }
            });

            // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. Subject and
            // body are built from the app_name string resource. If no activity can handle the
            // intent, the exception is swallowed and the click does nothing.
            contactUsButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL,
                            new String[] { "support@healthapp.example" });
                    emailIntent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "User Enquiry From App: "
                                    + getResources().getString(R.string.app_name));
                    emailIntent
                            .putExtra(
                                    Intent.EXTRA_TEXT,
                                    "Dear healthapp.example Technical Support"
                                            + "\n"
                                            + "I downloaded your App "
                                            + getResources().getString(
                                            R.string.app_name)
                                            + " and I have following Query:"
                                            + "\n\n");

                    try {
                        chickenpox2.this.startActivity(Intent.createChooser(
                                emailIntent, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                }
            });
            // Duplicate of the first row's contact handler; a change to one should be mirrored
            // here.
            contactUsButton2.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    final Intent emailIntent1 = new Intent(Intent.ACTION_SENDTO);
                    emailIntent1.setData(Uri.parse("mailto:"));
                    emailIntent1.putExtra(Intent.EXTRA_EMAIL,
                            new String[] { "support@healthapp.example" });
                    emailIntent1.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "User Enquiry From App: "
                                    + getResources().getString(R.string.app_name));
                    emailIntent1
                            .putExtra(
                                    Intent.EXTRA_TEXT,
                                    "Dear healthapp.example Technical Support"
                                            + "\n"
                                            + "I downloaded your App "
                                            + getResources().getString(
                                            R.string.app_name)
                                            + " and I have following Query:"
                                            + "\n\n");

                    try {
                        chickenpox2.this.startActivity(Intent.createChooser(
                                emailIntent1, "Send mail..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                    }
                }
            });
            promoImage = findViewById(R.id.promo);
            subImage = findViewById(R.id.sub);
            backImage = findViewById(R.id.back);
            adsCrossLayout1 = findViewById(R.id.AdsCross1);
            adsCrossLayout2 = findViewById(R.id.AdsCross2);
            // Both ad containers start hidden and are revealed only by onAdLoaded below, so an ad
            // that never loads, or is never requested, leaves no empty space.
            adsLayout1 = findViewById(R.id.linearads1);
            adsLayout1.setVisibility(View.GONE);

            adsLayout2 = findViewById(R.id.linearads2);
            adsLayout2.setVisibility(View.GONE);

            adsCrossLayout1.setOnClickListener(new OnClickListener() {


                public void onClick(View v){
                }

            });
            adsCrossLayout2.setOnClickListener(new OnClickListener() {
                public void onClick(View v){
                }

            });

            // Opens GiftActivity using the application context.
            promoImage.setOnClickListener(new OnClickListener() {


                public void onClick(View v) {

                    final Intent giftIntent = new Intent(
                            chickenpox2.this.getApplicationContext(), GiftActivity.class);
                    chickenpox2.this.startActivity(giftIntent);
                }
            });
            // Routes through onBackPressed so the key counter and the rate-us dialog also apply to
            // this on-screen back image.
            backImage.setOnClickListener(new OnClickListener() {


                public void onClick(View v) {

                    chickenpox2.this.onBackPressed();
                }
            });
            System.gc();
            Runtime.getRuntime().gc();
            imageLoader.clear();

            // Once d clears paymentChecked through pendingAction 2, no ad views are looked up or
            // loaded the next time the activity is created.
            if (paymentChecked){
                topAdView = findViewById(R.id.adView1);
                AdRequest.Builder builder = AppUtils.newAdRequestBuilder(topAdView, View.GONE);
                AdRequest adRequest = new AdRequest(builder);
                topAdView.loadAd(adRequest);

                // On a successful load, both the ad view and its surrounding container become
                // visible together.
                topAdView.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        topAdView.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }

                });
                bottomAdView = findViewById(R.id.adView2);
                AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(bottomAdView, View.GONE);
                AdRequest adRequest1 = new AdRequest(builder1);
                bottomAdView.loadAd(adRequest1);
                bottomAdView.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        bottomAdView.setVisibility(View.VISIBLE);
                        adsLayout2.setVisibility(View.VISIBLE);
                    }

                });
            }
        } catch (Throwable thrown) {
            throw thrown;
        }
    }
    /**
     * Refreshes the lock, payment and counter values from preferences each time the screen starts,
     * so changes saved elsewhere, including by the rate-us dialog listeners, are seen.
     * super.onStart runs after the reads.
     */
    @Override
    public void onStart() {
        proPrefs = chickenpox2.this.getSharedPreferences("pro",Context.MODE_PRIVATE);
        proLocked = proPrefs.getBoolean("lock",true);
        paymentPrefs = this.getSharedPreferences("payment", Context.MODE_PRIVATE);
        paymentChecked = paymentPrefs.getBoolean("check",true);
        myPrefs = this.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        key = myPrefs.getInt("key",key);
        adPrefs = this.getSharedPreferences("my pref1", Context.MODE_PRIVATE);
        adPrefs.getInt("ads",0);
        super.onStart();
    }
    /**
     * The null checks cover the case where paymentChecked was false, so the ad views were never
     * looked up.
     */
    @Override
    public void onDestroy() {
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
        super.onDestroy();
        try {
            // Removes the cache directory itself, not just its contents; any exception is only
            // logged, so destruction continues.
            deleteRecursive(getCacheDir());
        } catch (Exception e) {

            e.printStackTrace();
        }

        AppUtils.cleanUp();
        try{
            PurchaseApplication.initialize();
            // always ends in a NullPointerException, which is only logged
            throw null;
        }catch(Exception e){
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }
    /**
     * Deletes depth-first, because a directory can be removed only once it is empty. Returns false
     * for null or for a path that is neither a file nor a directory. It stops at the first child
     * that fails, leaving the remaining entries in place. Example: for cache/a/b.txt it deletes
     * b.txt, then a, then cache, and returns true.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                boolean success = deleteRecursive(new File(fileOrDirectory, child));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if(fileOrDirectory!= null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        }
        else {
            return false;
        }

    }

    /**
     * Advances the persisted key counter by at most one step per press, then either shows the
     * rate-us dialog or finishes. Example: key 0 becomes 1 and the screen closes; key 2 becomes 3
     * and the dialog appears.
     */
    @Override
    public void onBackPressed() {

        // Each branch raises key by one and saves it with apply, which updates the in-memory
        // preferences at once and writes to disk in the background.
        if( key == 0 ){
            key = 1;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", key);
            editor.apply();
        }

        else if( key == 1 ){
            key = 2;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", key);
            editor.apply();
        }

        else if(key == 2  ){
            key = 3;
            myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = myPrefs.edit();
            editor.putInt("key", key);
            editor.apply();
        }


        // Checked separately from the chain above, so the press that moves key from 2 to 3 also
        // shows the dialog. With key stored as 3, every later press shows it again, and any value
        // outside 0 to 3 simply finishes.
        if(  key == 3  ){

            // setContentView comes after show because AlertDialog builds its own layout when first
            // shown and would replace earlier content. setCancelable(false) leaves the three
            // buttons as the only way out of the dialog.
            rateUsDialog = new AlertDialog.Builder(this)
                    .create();
            rateUsDialog.show();
            rateUsDialog.setContentView(R.layout.rateus);
            rateUsDialog.setCancelable(false);
            rateUsDialog.setTitle("");
            // These lookups work only after the rateus layout has been set on the dialog.
            Button awesome = rateUsDialog.findViewById(R.id.bawesome);
            Button reason = rateUsDialog.findViewById(R.id.breason);
            Button later = rateUsDialog.findViewById(R.id.blater);

            awesome.setOnClickListener(new OpenAppLinkListener(this));

            later.setOnClickListener(new ResetPrefDismissSecondListener(this));
            reason.setOnClickListener(new FeedbackEmailClickListener(this));
        }else {
            finish();
        }
    }

    /**
     * Handles a result by its response code. Code 0 applies the pending action, closes this
     * screen, opens MainActivity and passes qualifying purchase tokens back to billingClient. Code
     * 1 does nothing. Code 7 applies the same preference changes as code 0 without any of the
     * remaining steps.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // The order becomes the a() value of the first entry returned by c("inapp"); at least
            // one entry is needed here.
            h.a_2 result = billingClient.c("inapp");
            order =result.a.get(0).a();
            result.a.get(0).a();
            // pendingAction 2 clears the payment flag, so banner ads are no longer requested from
            // the next onCreate onward.
            if(pendingAction == 2) {
                if(paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }

            }else if(pendingAction ==1) {
                if(proLocked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked = false;
                }
            }
            else if(pendingAction == 3){
                // Saves the new order under "dietitian", together with an info message, in the
                // "ashish" preferences, then reads the stored value back into order.
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", order, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                order = dietPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");
            }
            else if(pendingAction == 4){
                // Writes empty "diet.chart" and "info1" strings into the "sampleuser" preferences
                // rather than dietPrefs.
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");
            }
            // finish only schedules closing, so MainActivity still starts and the loop below still
            // runs in this call.
            finish();
            Intent main1Intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(main1Intent);
            // Only purchases whose b() returns 1 are handled. A null c() token throws
            // IllegalArgumentException out of d; otherwise the token is wrapped in an f and passed
            // to billingClient.a with a ChickenPox2ActionResultListener.
            for (h purchase: purchases) {
                if (purchase.b() == 1) {
                    String token = purchase.c();
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a=token;
                    ChickenPox2ActionResultListener listener = new ChickenPox2ActionResultListener(this);
                    billingClient.a(consumeParams, listener);
                }
            }
        } else if (responseCode == 1) {
            // cancelled by the user: nothing to do
        } else if(responseCode == 7) {
            // Same preference changes as code 0, except that order is not refreshed from
            // c("inapp"), so pendingAction 3 saves the value read in onCreate.
            if(pendingAction == 2) {
                if(paymentChecked){
                    AppUtils.saveBoolean(paymentPrefs, "check", false);
                    paymentChecked = false;
                }
            }else if(pendingAction ==1) {
                if(proLocked) {
                    AppUtils.saveBoolean(proPrefs,"lock",false);
                    proLocked = false;
                }
            }
            else if(pendingAction == 3){
                AppUtils.putStrings(dietPrefs.edit(), "dietitian", order, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                order = dietPrefs.getString("dietitian"," ");
                myPrefs.getString("info"," ");
            }
            else if(pendingAction == 4){
                AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                myPrefs.getString("diet.chart","");
                myPrefs.getString("info1","");
            }
        }
    }

}
