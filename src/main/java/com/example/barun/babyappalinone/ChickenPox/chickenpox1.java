/*
 * An Activity that shows an information page with two identical button bars, each offering order,
 * consult, contact and pro actions, plus a gift promo, a back control and two optional banner ads.
 * Its state lives in several SharedPreferences files: "pro" holds the lock flag, "payment" holds
 * the ad flag, "MyPref" counts back presses, and "ashish" holds saved text. Order, consult and pro
 * clicks only record a purchaseaction code, and d later reads that code together with its first
 * argument to decide which preference to change. onCreate reads the preferences and wires the
 * views, onStart reads them again, and onDestroy releases the ads and deletes the cache directory.
 */
package com.example.barun.babyappalinone.ChickenPox;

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

import app.billing.ui.BillingSetupListener2;
import app.billing.ui.OpenAppLinkOneClickListener;
import app.billing.ui.EmailFeedbackListener;
import app.billing.ui.ResetPrefDismissListener;
import app.billing.ui.PurchaseActionListener;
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

/**
 * Implements i, whose method d receives a result object and a list; the purchaseaction field links
 * an earlier click to that later call.
 */
public class chickenpox1 extends Activity
        implements i {
    /**
     * Built in onCreate with this Activity passed twice, then started through its e method; d
     * calls its c and a methods.
     */
    public a_2 billingClient;
    public Button orderButton;
    public Button consultButton;
    public Button orderButton1;
    public Button consultButton1;
    public Button proButton;
    public Button proButton1;
    public AdView AdView1, AdView2;
    public LinearLayout AdsLayout1, AdsLayout2, AdsCross1, AdsCross2;
    public ImageView back, sub, promo;
    /**
     * Back-press counter persisted under "key" in "MyPref"; across launches it rises 0, 1, 2, 3
     * and then stays at 3, where the rating dialog takes over.
     */
    public int backPress = 0;
    public SharedPreferences mSharedPreference, mSharedPreferencepayment, ads, mSharedPreferencePro, mFreshPreferences;
    public Button ct, ct2;
    public AlertDialog alertDialog1;

    public String dietitian;
    /**
     * Both flags default to true when their preference is missing, so ads show and the pro button
     * stays locked until d stores false.
     */
    public boolean check, lock;
    /**
     * Set by the click listeners (1 for pro, 3 for consult, 4 for order) and read in d; it starts
     * at 0, which matches none of d's branches, so no preference is changed for it there.
     */
    public int purchaseaction;
    public MemoryCache helper = new MemoryCache();

 @Override
    public void onBackPressed() {
       // Each press moves the counter one step and writes it at once with apply(), so the count
       // survives the screen being finished; on a fresh install the first two presses (0 to 1,
       // then 1 to 2) close the screen and the third reaches 3.
       if (backPress == 0) {
           backPress = 1;
           mSharedPreference = getSharedPreferences("MyPref", MODE_PRIVATE);
           SharedPreferences.Editor editor = mSharedPreference.edit();
           editor.putInt("key", backPress);
           editor.apply();
       } else if (backPress == 1) {
           backPress = 2;
           mSharedPreference = getSharedPreferences("MyPref", MODE_PRIVATE);
           SharedPreferences.Editor editor = mSharedPreference.edit();
           editor.putInt("key", backPress);
           editor.apply();
       } else if (backPress == 2) {
           backPress = 3;
           mSharedPreference = getSharedPreferences("MyPref", MODE_PRIVATE);
           SharedPreferences.Editor editor = mSharedPreference.edit();
           editor.putInt("key", backPress);
           editor.apply();

       }
       // True both on the press that moves the counter from 2 to 3 and on every later press, since
       // no branch above changes a value of 3.
       if (backPress == 3) {
           alertDialog1 = new AlertDialog.Builder(this).create();
           alertDialog1.show();
           alertDialog1.setContentView(R.layout.rateus);
           // Not cancelable, so the back key and outside taps cannot dismiss it; only the three
           // buttons wired below act on it.
           alertDialog1.setCancelable(false);
           alertDialog1.setTitle("");
           Button mybutton1 = (Button) alertDialog1.findViewById(R.id.breason);
           Button mybutton2 = (Button) alertDialog1.findViewById(R.id.blater);
           Button ct3 = (Button) alertDialog1.findViewById(R.id.bawesome);
           // The three buttons are looked up by id in the rateus layout, so those ids must exist
           // there or these calls throw NullPointerException; each listener is built with this
           // Activity.
           ct3.setOnClickListener(new OpenAppLinkOneClickListener(this));
           mybutton2.setOnClickListener(new ResetPrefDismissListener(this));
           mybutton1.setOnClickListener(new EmailFeedbackListener(this));
       } else {

           // Below 3 the press only closes the screen, after the new count has been saved.
           finish();
       }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whatischickenpox);

        // Preferences are read before the views are wired, because the lock value must be known
        // before the pro buttons get their backgrounds below.
        mSharedPreferencepayment = getSharedPreferences("payment", MODE_PRIVATE);
        check = mSharedPreferencepayment.getBoolean("check", true);
        mSharedPreference = getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current field value, 0 on a new instance, is the default when "key" is absent.
        backPress = mSharedPreference.getInt("key", backPress);
        ads = getSharedPreferences("my pref1", MODE_PRIVATE);
        ads.getInt("ads", 0);
        ////////////////////////////////SHARED//////////////////////////

        mSharedPreferencePro = getSharedPreferences("pro", MODE_PRIVATE);
        lock = mSharedPreferencePro.getBoolean("lock", true);
        // Each bar comes from its own included layout (include and include1), and its buttons are
        // looked up inside it because the two bars use different child ids.
        orderButton = findViewById(R.id.include).findViewById(R.id.order);
        consultButton = findViewById(R.id.include).findViewById(R.id.consult);
        ct = findViewById(R.id.include).findViewById(R.id.contact_us);
        proButton = findViewById(R.id.include).findViewById(R.id.unlock_pro);
        orderButton1 = findViewById(R.id.include1).findViewById(R.id.order1);
        consultButton1 = findViewById(R.id.include1).findViewById(R.id.consult1);
        ct2 = findViewById(R.id.include1).findViewById(R.id.contact_us1);
        proButton1 = findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        ////////////////////////////////////Shared/////////////////////////////////////////////////////////
        mFreshPreferences = this.getSharedPreferences("ashish", MODE_PRIVATE);
        dietitian = mFreshPreferences.getString("dietitian", "");
        mFreshPreferences.getString("info", "");
        mFreshPreferences.getString("diet.chart", "");
        mFreshPreferences.getString("info1", "");
        /////////////////////////unlock/////////////////////////////////
        if(!lock){
            // Unlocked users see the go-to-pro image and open the features screen on click; locked
            // users see the unlock image.
            proButton.setBackgroundResource(R.drawable.go_to_pro_feature);
            proButton1.setBackgroundResource(R.drawable.go_to_pro_feature);
        }else{
            proButton.setBackgroundResource(R.drawable.unlock_pro);
            proButton1.setBackgroundResource(R.drawable.unlock_pro);
        }

     // The client is created before any click handler is wired, since d dereferences
     // billingClient.
     billingClient = new b_2(null,true,  this, this);
        billingClient.e(new BillingSetupListener2(this));
        ///////////////////////////////setonclick/////////////////////////
        consultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                  // Consult clicks only record code 3 for d; the second bar's consult button below
                  // does the same.
                  purchaseaction=3;
                }catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(chickenpox1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // ✅ Set click listener for consultButton1 (mirrors consultButton logic)
        consultButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    purchaseaction=3;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(chickenpox1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    purchaseaction=4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(chickenpox1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // ✅ Set click listener for orderButton1 (mirrors orderButton logic)
        orderButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    purchaseaction=4;
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(chickenpox1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });

        proButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lock is the value last read from "pro" in onCreate or onStart, not re-read at
                // click time, so a change made elsewhere takes effect after the next onStart.
                if (lock) {
                    try {
                        purchaseaction=1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(chickenpox1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!lock) {
                    Intent fea = new Intent(chickenpox1.this, AllProfeatures.class);
                    startActivity(fea);
                }
                    }
        });

        // ✅ Set click listener for proButton1 (mirrors proButton logic)
        proButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lock) {
                    try {
                        purchaseaction=1;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(chickenpox1.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                } else if (!lock) {
                    Intent fea = new Intent(chickenpox1.this, AllProfeatures.class);
                    startActivity(fea);
                }
            }
        });

        ct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
                // recipient, subject and body come from extras, with the app name read from string
                // resources.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ").append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\n" +
                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // no email client installed; ignored
                }
            }
        });
        // ✅ Set click listener for ct2 (mirrors ct logic)
        ct2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.newStringBuilder("User Enquiry From App: ")
                        .append(getResources().getString(R.string.app_name)).toString());
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear company.example Technical Support\n" +
                        "I downloaded your App " + getResources().getString(R.string.app_name) + " and I have following Query:\n\n");
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    // no email client installed; ignored
                }
            }
        });
        //////////////////////////////////Ads////////////////////////////////////


        promo = findViewById(R.id.promo);
        sub = findViewById(R.id.sub);
        back = findViewById(R.id.back);
        // Both ad containers start hidden and become visible only from onAdLoaded, so a load that
        // never succeeds leaves no empty space.
        AdsCross1 = (LinearLayout) findViewById(R.id.AdsCross1);
        AdsCross2 = (LinearLayout) findViewById(R.id.AdsCross2);
        AdsLayout1 = (LinearLayout) findViewById(R.id.linearads1);
        AdsLayout1.setVisibility(View.GONE);
        AdsLayout2 = (LinearLayout) findViewById(R.id.linearads2);
        AdsLayout2.setVisibility(View.GONE);
        AdsCross1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        AdsCross2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        promo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent gift = new Intent(getApplicationContext(), GiftActivity.class);
                startActivity(gift);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to onBackPressed so the on-screen back arrow advances the same
                // persisted counter as the hardware key.
                onBackPressed();

            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        helper.clear();
        ///////////////////////////////Check for add////////////////////////
        if (check) {
            // Ads are loaded only while check is true; otherwise the AdView fields stay null,
            // which onDestroy allows for.
            AdView1 = (AdView) findViewById(R.id.adView1);
            AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(AdView1, View.GONE);
            // Create an ad request.
            AdRequest adRequest1 = new AdRequest(builder1);
            // Load the ad into the view.
            AdView1.loadAd(adRequest1);
            // On a successful load both the banner and its wrapper are shown; no failure callback
            // is set, so after a failed load both stay GONE.
            AdView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Show the banner and its layout.
                    AdView1.setVisibility(View.VISIBLE);
                    AdsLayout1.setVisibility(View.VISIBLE);
                }
            });
            AdView2 = (AdView) findViewById(R.id.adView2);
            AdRequest.Builder builder2 = AppUtils.newAdRequestBuilder(AdView2, View.GONE);
            // Create an ad request.
            AdRequest adRequest2 = new AdRequest(builder2);
            // Load the ad into the view.
            AdView2.loadAd(adRequest2);
            AdView2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Show the banner and its layout.
                    AdView2.setVisibility(View.VISIBLE);
                    AdsLayout2.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    @Override
    public void onDestroy() {
        // The null checks cover the case where check was false and no AdView was looked up;
        // destroy runs before super.onDestroy.
        if (AdView1 != null) AdView1.destroy();
        if (AdView2 != null) AdView2.destroy();
        super.onDestroy();
        // An exception while clearing the cache is only printed and does not stop the rest of
        // onDestroy.
        try {
            File dir = getCacheDir();
            deleteDir(dir);

        } catch (Exception e) { e.printStackTrace(); }
        AppUtils.cleanUp();
        try{
            PurchaseApplication.initialize();
            // always fails at this point; the exception is only logged
            throw null;
        }catch (Exception e){
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Depth-first recursive delete in which children go before their parent, since File.delete
     * fails on a non-empty directory. It returns false for null, for a path that is neither a file
     * nor a directory, or at the first child that fails, leaving that child's later siblings and
     * the directory in place. Example: a directory holding file a and folder b with file c deletes
     * a, then c, then b, then itself, and returns true.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false; }}
            return dir.delete();

        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {

            // Null paths and paths that do not exist end here.
            return false;
        }
    }
    @Override
    public void onStart() {

        // Re-reads the same preferences as onCreate each time the screen becomes visible, so a
        // lock or ad flag changed in another screen reaches the click handlers; button backgrounds
        // and ad loading are set only in onCreate and are not redone here.
        mSharedPreferencePro = getSharedPreferences("pro", MODE_PRIVATE);
        lock = mSharedPreferencePro.getBoolean("lock", true);
        mSharedPreferencepayment = getSharedPreferences("payment", MODE_PRIVATE);
        check = mSharedPreferencepayment.getBoolean("check", true);
        mSharedPreference = getSharedPreferences("MyPref", MODE_PRIVATE);
        backPress = mSharedPreference.getInt("key", backPress);
        ads = getSharedPreferences("my pref1", MODE_PRIVATE);
        ads.getInt("ads", 0);
        super.onStart();
    }

    /**
     * Branches on the a field of the first argument: 0 and 7 apply the stored purchaseaction,
     * while 1 and any other value do nothing. With 0 it also closes this screen, opens
     * MainActivity and walks the list.
     */
    @Override
    public void d(e billingResult, List<h> purchases) {

        switch (billingResult.a) { //กรณีที่การซื้อสำเร็จ (Success)
            case 0:  // OK
                // dietitian takes the a() value of the first element of items.a, so that list
                // needs at least one element; item4 is the same element again and its result is
                // discarded.
                h.a_2 items=billingClient.c("inapp");
                h item3 = items.a.get(0);
            dietitian= item3.a();
                h item4 = items.a.get(0);
              item4.a();
                // Codes 2 and 1 clear a flag only while it is still true, writing false both to
                // its preference file and to the field so the running screen agrees with storage;
                // code 2 clears the ads flag and code 1 the pro lock.
                if(purchaseaction==2){
                    if (check) {
                        AppUtils.saveBoolean(mSharedPreferencepayment, "check", false);
                        check = false;
                    }
                }else if(purchaseaction==1){
                    if (lock) {
                        AppUtils.saveBoolean(mSharedPreferencePro, "lock", false);
                        lock = false;
                    }
                }else
                    if(purchaseaction==3){
                    // Saves dietitian and a fixed instruction text to "ashish", then reads
                    // dietitian back with " " as the default if the key is missing.
                    AppUtils.putStrings(mFreshPreferences.edit(), "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    dietitian= mFreshPreferences.getString("dietitian", " ");
                    mSharedPreference.getString("info", " ");
                }else if(purchaseaction==4){
                    // Writes empty strings for both keys into the "sampleuser" file; mode 0 equals
                    // MODE_PRIVATE.
                    AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                    mSharedPreference.getString("diet.chart", "");
                    mSharedPreference.getString("info1", "");
                }
            // finish() only marks the Activity to close; the method keeps running, so MainActivity
            // is still started and the loop below still walks the list.
            finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            for (h purchase : purchases) {
                // Only entries whose b() returns 1 go on: each one's c() value is put into a new
                // f's a field, and billingClient.a is called with it and a PurchaseActionListener
                // for this Activity.
                if (purchase.b() == 1) {
                    String purchaseToken = purchase.c();
                    // A null value ends the loop with IllegalArgumentException, so entries after
                    // it are not sent on.
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    PurchaseActionListener listener = new
                            PurchaseActionListener(this);
                    billingClient.a(consumeParams, listener);
                }
            }
               break;
            case 1: // user canceled
                break;

            case 7: // item already owned

                   // Same flag and preference updates as case 0, but without refreshing dietitian
                   // from the list, closing the screen or sending entries on; for code 3 the saved
                   // dietitian is whatever the field already holds.
                   if(purchaseaction==2){
                        if (check) {
                            AppUtils.saveBoolean(mSharedPreferencepayment, "check", false);
                            check = false;
                        }
                    }else if(purchaseaction==1){
                        if (lock) {
                            AppUtils.saveBoolean(mSharedPreferencePro, "lock", false);
                            lock = false;
                        }
                    }else
                        if(purchaseaction==3){
                        AppUtils.putStrings(mFreshPreferences.edit(), "dietitian", dietitian, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                        dietitian= mFreshPreferences.getString("dietitian", " ");
                        mSharedPreference.getString("info", " ");
                    }else if(purchaseaction==4){
                        AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                        mSharedPreference.getString("diet.chart", "");
                        mSharedPreference.getString("info1", "");
                    }
                break;
        }
    }

}
