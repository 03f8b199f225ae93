/*
 * Shows three HTML-formatted text blocks, two matching rows of action buttons, a billing
 * connection and optional banner ads, all driven by flags read from SharedPreferences. A button
 * tap only records a number in pendingAction; when onPurchasesUpdated later reports code 0 or 7,
 * that number decides which stored flag or string is rewritten, so a tap has to come before the
 * result it is meant to affect. paymentCheck decides whether ads load, and pro_lock picks the
 * unlock button's image and what a tap on it does; onStart reads both again. The back key advances
 * a stored counter and, once it reaches 3, shows a rating dialog instead of closing.
 */
package com.example.barun.babyappalinone.Constipation;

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

import c.a.a.a.BillingClient;
import c.a.a.a.BillingClientImpl;
import c.a.a.a.BillingResult;
import c.a.a.a.ConsumeParams;
import c.a.a.a.Purchase;
import c.a.a.a.PurchasesUpdatedListener;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.ui3.ThirdRateAppListener;
import app.billing.ui3.ThirdResetListener;
import app.billing.ui3.ThirdEmailFeedbackListener;
import app.billing.ui3.ThirdBillingConnector;
import app.billing.ui3.ThirdResultListener;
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
 * Implements PurchasesUpdatedListener so that onPurchasesUpdated can be called on this instance.
 */
public class ActivityConsThird extends Activity implements PurchasesUpdatedListener {

    /**
     * The plain button sits inside the R.id.include block and the "1" button inside R.id.include1;
     * both set pendingAction to 4.
     */
    public Button order_button, order_button1;
    public AlertDialog rate_dialog;
    /**
     * Both open the same mail chooser.
     */
    public Button contact_us_button, contact_us_button1;
    public BillingClient billingClient;
    /**
     * Back-press counter stored under "key" in "MyPref". It moves from 0 to 3 and stops there, and
     * the value 3 brings up the rating dialog.
     */
    public int rate_key = 0;
    /**
     * Stays 0 until a button is tapped. Unlock sets 1, consult sets 3 and order sets 4.
     * onPurchasesUpdated also handles 2, which clears the payment flag.
     */
    public int pendingAction;
    public Button consult_button, consult_button1;
    /**
     * Several preference files are used: "MyPref" holds the rate counter, "payment" holds "check",
     * "pro" holds "lock" and "my pref1" holds "ads".
     */
    public SharedPreferences my_prefs;
    public SharedPreferences emailPrefs;
    public SharedPreferences paymentPrefs;
    public SharedPreferences proPrefs;
    public SharedPreferences adsPrefs;
    /**
     * In-memory copies of "check" and "lock", both defaulting to true. Each is always written back
     * to its prefs file at the same moment it changes.
     */
    public boolean paymentCheck,pro_lock;
    public MemoryCache mem = new MemoryCache();
    public Button unlock_pro11,unlock_pro12;
    public TextView tv,tv1,tv2;
    public LinearLayout adsLayoutCrossOne;
    public LinearLayout adsLayoutCrossTwo;
    public LinearLayout adsLayoutOne;
    public LinearLayout adsLayoutTwo;
    public AdView acViewOne;
    public AdView acViewTwo;

    /**
     * Order string kept under "dietitian" in emailPrefs. It is loaded in onCreate and rewritten
     * when a consult purchase result arrives.
     */
    public String sub;
    public ImageView sub_click;
    public ImageView promo_click;
    public ImageView back_click;

    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        // Only codes 0 and 7 change any state. Every other code leaves pendingAction, the flags
        // and the prefs as they were.
        switch (responseCode.a) {
            case 0: // ok
                Purchase.PurchasesResult purchasesResult = billingClient.c("inapp");
                sub = (purchasesResult.a.get(0)).a();
                (purchasesResult.a.get(0)).a();
                // pendingAction selects which single value gets updated. A flag is cleared only
                // while it is still true, so a repeated result writes nothing new.
                if (pendingAction == 2){
                    if (paymentCheck) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentCheck = false;
                    }
                }else {
                    if (pendingAction == 1) {
                        if (pro_lock) {
                            AppUtils.saveBoolean(proPrefs, "lock", false);
                            pro_lock = false;
                        }
                    }else {
                        if (pendingAction == 3){
                            // Hands sub and an instruction text to AppUtils.putStrings under
                            // "dietitian" and "info", then reads sub back from emailPrefs with " "
                            // as the fallback.
                            AppUtils.putStrings(emailPrefs.edit(), "dietitian", sub, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                            sub = emailPrefs.getString("dietitian", " ");
                            my_prefs.getString("info"," ");
                        }else
                        if (pendingAction == 4){
                            // The order case writes empty strings for "diet.chart" and "info1"
                            // into the separate "sampleuser" prefs file.
                            AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                            my_prefs.getString("diet.chart", "");
                            my_prefs.getString("info1", "");
                        }
                    }
                }
                // finish() only schedules this activity to close, so MainActivity still starts and
                // the consume loop below still runs within this same call.
                finish();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Only purchases whose state code is 1 are consumed. A null token throws, which
                // ends the loop, so any purchases after it in the list are not consumed.
                for (Purchase purchase : purchases) {
                    // 1 = purchased
                    if (purchase.b() == 1) {
                        final String str = purchase.c();
                        if (str == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        ConsumeParams consumeParams = new ConsumeParams();
                        consumeParams.a = str;
                        // The consume result is reported to a ThirdResultListener bound to this
                        // activity.
                        billingClient.a(consumeParams, new ThirdResultListener(this));
                    }
                }
                break;
            // A cancel leaves pendingAction set, so the next result that arrives still uses the
            // last tapped action.
            case 1: // user canceled
                break;
            case 7: // item already owned
                // Applies the same flag updates as code 0, but without navigating away or
                // consuming anything. The consult branch stores whatever sub holds at that point,
                // which is the value loaded in onCreate or set by an earlier code-0 result.
                if (pendingAction == 2){
                    if (paymentCheck) {
                        AppUtils.saveBoolean(paymentPrefs, "check", false);
                        paymentCheck = false;
                    }
                }else {
                    if (pendingAction == 1) {
                        if (pro_lock) {
                            AppUtils.saveBoolean(proPrefs, "lock", false);
                            pro_lock = false;
                        }
                    }else {
                        if (pendingAction == 3){
                            AppUtils.putStrings(emailPrefs.edit(), "dietitian", sub, "info", "you need to email this order number to our support team.Please press following Button to send us your order number :-");
                            sub = emailPrefs.getString("dietitian", " ");
                            my_prefs.getString("info"," ");
                        }else
                        if (pendingAction == 4){
                            AppUtils.putStrings(getSharedPreferences("sampleuser", 0), "diet.chart", "", "info1", "");
                            my_prefs.getString("diet.chart", "");
                            my_prefs.getString("info1", "");
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any of the findViewById calls below.
        setContentView(R.layout.activity_cons_third);
        tv = (TextView) findViewById(R.id.tv3);
        // Html.fromHtml turns the markup in each string resource into styled text.
        tv.setText(Html.fromHtml(getResources().getString(R.string.three)));
        tv1= (TextView) findViewById(R.id.tv31);
        tv1.setText(Html.fromHtml(getResources().getString(R.string.three1)));
        tv2= (TextView) findViewById(R.id.tv32);
        tv2.setText(Html.fromHtml(getResources().getString(R.string.three2)));
        paymentPrefs = ActivityConsThird.this.getSharedPreferences("payment",MODE_PRIVATE);
        // The default of true means that on a first run ads load and the pro features stay locked.
        paymentCheck = paymentPrefs.getBoolean("check",true);
        my_prefs = ActivityConsThird.this.getSharedPreferences("MyPref", MODE_PRIVATE);
        // rate_key is passed as its own default, so when "key" is missing the field keeps its
        // starting value of 0.
        rate_key = my_prefs.getInt("key", rate_key);
        adsPrefs = ActivityConsThird.this.getSharedPreferences("my pref1",MODE_PRIVATE);
        adsPrefs.getInt("ads",0);
        proPrefs = ActivityConsThird.this.getSharedPreferences("pro",MODE_PRIVATE);
        pro_lock = proPrefs.getBoolean("lock",true);
        // Each button is looked up inside its own include container, which is what separates the
        // two button rows.
        order_button = (Button) findViewById(R.id.include).findViewById(R.id.order);
        consult_button = (Button) findViewById(R.id.include).findViewById(R.id.consult);
        contact_us_button = (Button) findViewById(R.id.include).findViewById(R.id.contact_us);
        unlock_pro11 = (Button) findViewById(R.id.include).findViewById(R.id.unlock_pro);
        order_button1 = (Button) findViewById(R.id.include1).findViewById(R.id.order1);
        consult_button1 = (Button) findViewById(R.id.include1).findViewById(R.id.consult1);
        contact_us_button1 = (Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
        unlock_pro12 = (Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
        emailPrefs = ActivityConsThird.this.getSharedPreferences("ashish", MODE_PRIVATE);
        sub = emailPrefs.getString("dietitian","");
        emailPrefs.getString("info","");
        emailPrefs.getString("diet.chart","");
        emailPrefs.getString("info1","");
        // An unlocked user sees the image for going to pro features, and a locked user sees the
        // unlock image.
        if (!pro_lock) {
            unlock_pro11.setBackgroundResource(R.drawable.go_to_pro_feature);
            unlock_pro12.setBackgroundResource(R.drawable.go_to_pro_feature);
        } else {
            unlock_pro11.setBackgroundResource(R.drawable.unlock_pro);
            unlock_pro12.setBackgroundResource(R.drawable.unlock_pro);
        }
        billingClient = new BillingClientImpl(null, true, this, this);
        billingClient.e(new ThirdBillingConnector(ActivityConsThird.this));

        // The tap stores 3 and does nothing more. onPurchasesUpdated reads the value when a
        // billing result comes in.
        consult_button.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                }catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityConsThird.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        consult_button1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                try {
                    pendingAction = 3;
                }catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityConsThird.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        order_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    pendingAction = 4;
                }catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityConsThird.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        order_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    pendingAction = 4;
                }catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityConsThird.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // When locked, a tap records action 1 for the next billing result. When unlocked, the tap
        // opens AllProfeatures straight away.
        unlock_pro11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pro_lock){
                    try{
                        pendingAction = 1;
                    }catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ActivityConsThird.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    if (!pro_lock){
                        Intent i = new Intent(ActivityConsThird.this,AllProfeatures.class);
                        ActivityConsThird.this.startActivity(i);
                    }
                }
            }
        });
        unlock_pro12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pro_lock){
                    try{
                        pendingAction = 1;
                    }catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(ActivityConsThird.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    if (!pro_lock){
                        Intent i = new Intent(ActivityConsThird.this,AllProfeatures.class);
                        ActivityConsThird.this.startActivity(i);
                    }
                }
            }
        });
        // Builds a mailto SENDTO intent whose subject and body include the app name. If no
        // activity can handle it, the exception is caught and the tap has no visible effect.
        contact_us_button.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                Intent mail_intent =  new Intent(Intent.ACTION_SENDTO);
                mail_intent.setData(Uri.parse("mailto:"));
                mail_intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sunnyapps.example"});
                mail_intent.putExtra(Intent.EXTRA_SUBJECT,"User Enquiry From App: "+getResources().getString(R.string.app_name));
                mail_intent.putExtra(Intent.EXTRA_TEXT,"Dear Sunnyapps.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try{
                    startActivity(Intent.createChooser(mail_intent, "Send mail..."));
                }catch(android.content.ActivityNotFoundException ex){

                }
            }
        });
        contact_us_button1.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v){
                Intent mail_intent =  new Intent(Intent.ACTION_SENDTO);
                mail_intent.setData(Uri.parse("mailto:"));
                mail_intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sunnyapps.example"});
                mail_intent.putExtra(Intent.EXTRA_SUBJECT,"User Enquiry From App: "+getResources().getString(R.string.app_name));
                mail_intent.putExtra(Intent.EXTRA_TEXT,"Dear Sunnyapps.example Technical Support\nI downloaded your App "+getResources().getString(R.string.app_name)+" and I have following Query:\n\n");
                try{
                    startActivity(Intent.createChooser(mail_intent, "Send mail..."));
                }catch(android.content.ActivityNotFoundException ex){

                }
            }
        });
        promo_click = (ImageView)findViewById(R.id.promo);
        sub_click = (ImageView)findViewById(R.id.sub);
        back_click = (ImageView)findViewById(R.id.back);
        adsLayoutCrossOne = (LinearLayout)findViewById(R.id.AdsCross1);
        adsLayoutCrossTwo = (LinearLayout)findViewById(R.id.AdsCross2);
        acViewOne = (com.google.android.gms.ads.AdView)findViewById(R.id.adView1);
        adsLayoutOne = (LinearLayout)findViewById(R.id.linearads1);
        // Both ad containers start hidden and are shown only from onAdLoaded, so an ad that fails
        // to load leaves no empty space.
        adsLayoutOne.setVisibility(View.GONE);
        acViewTwo = (com.google.android.gms.ads.AdView)findViewById(R.id.adView2);
        adsLayoutTwo = (LinearLayout)findViewById(R.id.linearads2);
        adsLayoutTwo.setVisibility(View.GONE);
        adsLayoutCrossOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adsLayoutCrossTwo.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            }
        });
        promo_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),GiftActivity.class);
                ActivityConsThird.this.startActivity(intent);
            }
        });
        // The back icon goes through onBackPressed, so it advances the rating counter just as the
        // hardware back key does.
        back_click.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        System.gc();
        Runtime.getRuntime().gc();
        mem.clear();
        // Ads load only while paymentCheck is true. Once a purchase result clears "check", any
        // later onCreate skips ad loading completely.
        if (paymentCheck) {
            if (paymentCheck) {
                AdRequest adRequestBuilder = new AdRequest(AppUtils.newAdRequestBuilder(acViewOne, View.GONE));
                acViewOne.loadAd(adRequestBuilder);
                acViewOne.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The AdView and the LinearLayout around it are both made visible, because
                        // the layout was hidden earlier.
                        acViewOne.setVisibility(View.VISIBLE);
                        adsLayoutOne.setVisibility(View.VISIBLE);
                    }
                });
                AdRequest adRequestBuilder2 = new AdRequest(AppUtils.newAdRequestBuilder(acViewTwo, View.GONE));
                acViewTwo.loadAd(adRequestBuilder2);
                acViewTwo.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        acViewTwo.setVisibility(View.VISIBLE);
                        adsLayoutTwo.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Each press moves the counter one step, 0 to 1 to 2 to 3, and saves it with apply(). For
        // example, a fresh install finishes on the first and second presses and shows the dialog
        // on the third, when 2 becomes 3. At 3 none of these branches match, so every later press
        // shows the dialog again unless something outside this method changes "key".
        if (rate_key == 0) {
            rate_key = 1;
            my_prefs = ActivityConsThird.this.getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = my_prefs.edit();
            editor.putInt("key", rate_key);
            editor.apply();
        }else{
            if (rate_key == 1){
                rate_key = 2;
                my_prefs = ActivityConsThird.this.getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = my_prefs.edit();
                editor.putInt("key", rate_key);
                editor.apply();
            }else {
                if (rate_key==2){
                    rate_key = 3;
                    my_prefs = ActivityConsThird.this.getSharedPreferences("MyPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = my_prefs.edit();
                    editor.putInt("key", rate_key);
                    editor.apply();
                }
            }
        }
        if(rate_key==3){
            // show() comes first because an AlertDialog sets up its own layout the first time it
            // is shown, and that would replace any content view set before it.
            rate_dialog = new AlertDialog.Builder(ActivityConsThird.this).create();
            rate_dialog.show();
            rate_dialog.setContentView(R.layout.rateus);
            // Because the dialog cannot be cancelled, back and outside taps do not close it, and
            // the user has to press one of its three buttons.
            rate_dialog.setCancelable(false);
            rate_dialog.setTitle("");
            // These ids come from R.layout.rateus, so the lookups only work after setContentView
            // above.
            Button rate_us_button = (Button)rate_dialog.findViewById(R.id.bawesome);
            Button feedback_button = (Button)rate_dialog.findViewById(R.id.breason);
            Button reset_button = (Button)rate_dialog.findViewById(R.id.blater);
            rate_us_button.setOnClickListener(new ThirdRateAppListener(ActivityConsThird.this));
            reset_button.setOnClickListener(new ThirdResetListener(ActivityConsThird.this));
            feedback_button.setOnClickListener(new ThirdEmailFeedbackListener(ActivityConsThird.this));
        }else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Both AdViews are destroyed before super.onDestroy(), and the null checks cover the case
        // where onCreate never assigned them.
        if (acViewOne != null) acViewOne.destroy();
        if (acViewTwo != null) acViewTwo.destroy();
        super.onDestroy();
        try
        {
            // Any exception from deleting the cache is printed so that the rest of the teardown
            // still runs.
            deleteRecursive(getCacheDir());
        } catch(Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            throw null;
        }catch (Exception e){
            AppUtils.logException("Exception: ", e, "Constraints");
        }

    }

    /**
     * Deletes depth-first and returns true only if every entry and the directory itself were
     * removed. For a cache holding a/b.txt it deletes b.txt, then a, then the cache directory. It
     * stops at the first failure and leaves the remaining entries in place. A null or missing path
     * returns false.
     */
    public static boolean deleteRecursive(File dir_parent) {

        if (dir_parent != null && dir_parent.isDirectory()) {
            String[] children = dir_parent.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(dir_parent, children[i]));
                if (!success){
                    return false;
                }
            }
            // A directory can only be deleted once it is empty, so this runs after the loop has
            // removed all of its children.
            return dir_parent.delete();
        }else if(dir_parent!= null && dir_parent.isFile()){
            return dir_parent.delete();
        }else {
            return false;
        }
    }

    @Override
    public void onStart() {

        // Reads the flags again each time the activity becomes visible, so changes made on other
        // screens, such as a purchase, show up in the cached fields.
        proPrefs = ActivityConsThird.this.getSharedPreferences("pro",MODE_PRIVATE);
        pro_lock = proPrefs.getBoolean("lock",true);
        paymentPrefs = ActivityConsThird.this.getSharedPreferences("payment",MODE_PRIVATE);
        paymentCheck = paymentPrefs.getBoolean("check",true);
        my_prefs = ActivityConsThird.this.getSharedPreferences("MyPref", MODE_PRIVATE);
        // The current rate_key is used as the fallback, so a missing key does not reset the
        // counter.
        rate_key = my_prefs.getInt("key", rate_key);
        adsPrefs = ActivityConsThird.this.getSharedPreferences("my pref1",MODE_PRIVATE);
        adsPrefs.getInt("ads",0);
        super.onStart();
    }
}
