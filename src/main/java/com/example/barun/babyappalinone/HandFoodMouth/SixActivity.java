/*
 * Shows three HTML-formatted text blocks, two identical rows of four action buttons, optional
 * banner ads and a back-press counter that ends in a rating dialog. Most taps on the action
 * buttons only record a code in pendingAction. The callback d later reads that code, after the
 * result arrives, to clear a lock flag or store strings in SharedPreferences. The lock flags and
 * the press counter live in the "payment", "pro" and "MyPref" preference files; onCreate reads
 * them and onStart reads them again. onDestroy releases both ad views and empties the app's cache
 * directory.
 */
package com.example.barun.babyappalinone.HandFoodMouth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.e;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.i;
import app.util.AppUtils;
import app.callbacks.MemoryCache;
import app.callbacks.PurchaseApplication;
import app.billing.SixAppLinkClickListener;
import app.billing.SixDismissClickListener;
import app.billing.SixEmailFeedbackListener;
import app.billing.SixProductsListener;
import app.billing.SixStateCallback;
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
 * Implements i so that d can be called on this activity; the same instance is also passed twice
 * into the b_2 constructor in onCreate.
 */
public class SixActivity extends Activity implements i {
    public ImageView img2,backImageView,proImageView;
    public MemoryCache utilHelper = new MemoryCache();
    /**
     * The four request codes are only compared against pendingAction inside d, never sent
     * anywhere, so their values just need to stay distinct.
     */
    private static final int REQUEST_CODE_DIET_PAYMENTS = 3;
    private static final int REQUEST_CODE_DIET_ORDER= 4;
    private static final int REQUEST_CODE_PURCHASE_PRO= 1;
    private static final int REQUEST_CODE_PURCHASE_SUBSCRIPTION= 2;
    public Button btn,btn1,btn2,btn3,btn4,btn5,btn6,btn7;
    public TextView tv,tv1,tv2;
    public a_2 billingClient;
    public SharedPreferences preference,proPrefs,dietPrefs,ratePrefs,adsPrefs;
    public boolean dietlock,proLocked;
    /**
     * Starts at 0, which matches none of the request codes, so a call to d before any button tap
     * changes no flags or preferences.
     */
    public int pendingAction;
    /**
     * Loaded from "dietitian" in the "ashish" file in onCreate, then replaced in d by the first
     * entry of the list read with "inapp".
     */
    public String userSpMessageId;
    public LinearLayout adsLayout,adsLayout1,adsCrossLayout,adsCrossLayout1;
    public AdView adView,adView1;
    /**
     * Back-press counter mirrored under "key" in "MyPref"; the shown code only moves it from 0 up
     * to 3, and 3 is kept for good.
     */
    public int num;
    public AlertDialog d1;

    /**
     * Branches on responseCode.a: 0 updates preferences, closes this screen and passes entries on
     * to billingClient.a, 7 only updates preferences, and any other value does nothing.
     */
    @Override
    public void d(e responseCode, List<h> purchases) {
        if (responseCode.a == 0) {
            // Assumes result.a has at least one entry, since get(0) is read without a size check.
            h.a_2 result = billingClient.c("inapp");
            userSpMessageId = result.a.get(0).a();
            result.a.get(0).a();
            // Chooses what to unlock from the code stored by the last button tap, so a second tap
            // before d arrives overrides the first.
            if (pendingAction == REQUEST_CODE_PURCHASE_SUBSCRIPTION) {
                if (dietlock) {
                    // Writing false under "check" makes dietlock read false in later onCreate and
                    // onStart calls, and onCreate then skips loading both ads.
                    AppUtils.saveBoolean(preference, "check", false);
                    dietlock = false;
                }
            } else if (pendingAction == REQUEST_CODE_PURCHASE_PRO) {
                if (proLocked) {
                    // With "lock" false, a later onCreate gives btn3 and btn7 the
                    // go_to_pro_feature background, and their taps open AllProfeatures instead of
                    // setting a request code.
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == REQUEST_CODE_DIET_PAYMENTS) {
                AppUtils.putStrings(dietPrefs.edit(),"dietitian",userSpMessageId,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                userSpMessageId = dietPrefs.getString("dietitian", " ");
                ratePrefs.getString("info", " ");
            } else if (pendingAction == REQUEST_CODE_DIET_ORDER) {
                // Passes empty values for "diet.chart" and "info1" to AppUtils.putStrings.
                AppUtils.putStrings(dietPrefs,"diet.chart","","info1","");
                ratePrefs.getString("diet.chart", "");
                ratePrefs.getString("info1", "");
            }

            // finish() only schedules this activity to close, so the MainActivity start and the
            // loop below still run in this same call.
            finish();
            Intent c=new Intent(getApplicationContext(),MainActivity.class);
            startActivity(c);
            for (h purchase : purchases) {
                // Only entries whose b() returns 1 are handed on; all others are skipped.
                if(purchase.b()==1) {
                    String purchaseToken = purchase.c();
                    if (purchaseToken == null) {
                        // A null token throws out of d, so entries after it in the list are not
                        // handed on either.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    // Each handed-on entry gets its own f holding its token in field a, paired
                    // with a new SixStateCallback tied to this activity.
                    final f consumeParams = new f();
                    consumeParams.a = purchaseToken;
                    SixStateCallback callback = new SixStateCallback(this);
                    billingClient.a(consumeParams, callback);
                }
            }
        }
        else if (responseCode.a == 7) {
            if (pendingAction == REQUEST_CODE_PURCHASE_SUBSCRIPTION) {
                if (dietlock) {
                    AppUtils.saveBoolean(preference, "check", false);
                    dietlock = false;
                }
            } else if (pendingAction == REQUEST_CODE_PURCHASE_PRO) {
                if (proLocked) {
                    AppUtils.saveBoolean(proPrefs, "lock", false);
                    proLocked = false;
                }
            } else if (pendingAction == REQUEST_CODE_DIET_PAYMENTS) {
                AppUtils.putStrings(dietPrefs.edit(),"dietitian",userSpMessageId,"info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                userSpMessageId = dietPrefs.getString("dietitian", " ");
                ratePrefs.getString("info", " ");
            } else if (pendingAction == REQUEST_CODE_DIET_ORDER) {
                AppUtils.putStrings(dietPrefs,"diet.chart","","info1","");
                ratePrefs.getString("diet.chart", "");
                ratePrefs.getString("info1", "");
            }
        }
    }

    /**
     * Each press moves num one step and saves it, so the count survives restarts. On a fresh
     * install, press one goes 0 to 1 and finishes, press two goes 1 to 2 and finishes, and press
     * three goes 2 to 3 and opens the dialog instead.
     */
    @Override
    public void onBackPressed() {

        if(num==0)
        {
            num=1;
            // The file is fetched again in each branch rather than reusing the ratePrefs field set
            // in onCreate.
            ratePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("key", num);
            editor.apply();
        }
        else if(num==1)
        {
            num=2;
            ratePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("key", num);
            editor.apply();
        }
        else if(num==2)
        {
            num=3;
            ratePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("key", num);
            editor.apply();
        }
        // From the third back press on, the rate-us dialog is shown instead of closing
        if(num==3)
        {
            // setContentView comes after show(), because an AlertDialog fills its window with its
            // own layout when it is first shown and would replace one set earlier.
            d1 = new AlertDialog.Builder(this).create();
            d1.show();
            d1.setContentView(R.layout.rateus);
            // The Back key cannot dismiss the dialog, so it stays open until one of the three
            // button listeners acts.
            d1.setCancelable(false);
            d1.setTitle("");
            // These lookups only find the buttons because R.layout.rateus was installed in the
            // dialog just above.
            final Button maybeButton = (Button) d1.findViewById(R.id.bawesome);
            final Button noButton = (Button) d1.findViewById(R.id.breason);
            final Button lateButton = (Button) d1.findViewById(R.id.blater);

            maybeButton.setOnClickListener(new SixAppLinkClickListener(this));
            lateButton.setOnClickListener(new SixDismissClickListener(this));
            noButton.setOnClickListener(new SixEmailFeedbackListener(this));
        }
        else {
            finish();
        }
    }
    /**
     * The order matters: the layout must be set before any findViewById, and the preferences must
     * be read before the pro-button backgrounds and the ad decision that depend on them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_sixt_hand);
            tv=(TextView)findViewById(R.id.tv6);
            // Html.fromHtml lets the string resources carry markup tags that render as formatting
            // in the TextView.
            tv.setText(Html.fromHtml(getResources().getString(R.string.six_hand)));
            tv1=(TextView)findViewById(R.id.tv61);
            tv1.setText(Html.fromHtml(getResources().getString(R.string.six1_hand)));
            tv2=(TextView)findViewById(R.id.tv62);
            tv2.setText(Html.fromHtml(getResources().getString(R.string.six2_hand)));
            preference =getSharedPreferences("payment", 0);
            // A missing "check" key counts as locked (true), so ads load until d writes false.
            dietlock = preference.getBoolean("check",true);
            ratePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
            // num is still 0 when this runs, so a fresh install starts the counter at 0.
            num=ratePrefs.getInt("key",num);
            adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
            adsPrefs.getInt("ads",0);
            proPrefs = getSharedPreferences("pro", 0);
            proLocked = proPrefs.getBoolean("lock", true);
            // Both included layouts hold the same four button ids; each pair (btn/btn4, btn1/btn5,
            // btn2/btn6, btn3/btn7) gets the same behaviour.
            btn =(Button) findViewById(R.id.include).findViewById(R.id.order);
            btn1=(Button)findViewById(R.id.include).findViewById(R.id.consult);
            btn2=(Button)findViewById(R.id.include).findViewById(R.id.contact_us);
            btn3=(Button)findViewById(R.id.include).findViewById(R.id.unlock_pro);
            btn4 =(Button) findViewById(R.id.include1).findViewById(R.id.order1);
            btn5 =(Button) findViewById(R.id.include1).findViewById(R.id.consult1);
            btn6 =(Button) findViewById(R.id.include1).findViewById(R.id.contact_us1);
            btn7 =(Button) findViewById(R.id.include1).findViewById(R.id.unlock_pro1);
            dietPrefs = getSharedPreferences("ashish", 0);
            userSpMessageId = dietPrefs.getString("dietitian", "");
            dietPrefs.getString("info", "");
            dietPrefs.getString("diet.chart", "");
            dietPrefs.getString("info1", "");
            // The background reflects proLocked only as read here; onStart refreshes the flag
            // later but does not redraw these buttons.
            if(proLocked==false)
            {
                btn3.setBackgroundResource(R.drawable.go_to_pro_feature);
                btn7.setBackgroundResource(R.drawable.go_to_pro_feature);
            }
            else
            {
                btn3.setBackgroundResource(R.drawable.unlock_pro);
                btn7.setBackgroundResource(R.drawable.unlock_pro);
            }
            // The listener is created after billingClient is assigned, since SixProductsListener
            // receives this activity and may read its fields.
            billingClient = new b_2(null, true, this, this);
            SixProductsListener listener = new SixProductsListener(this);
            billingClient.e(listener);
            // The tap only stores REQUEST_CODE_DIET_PAYMENTS; d reads it later to decide to store
            // the id under "dietitian".
            btn1.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View arg0) {
                    try {

                        pendingAction = REQUEST_CODE_DIET_PAYMENTS;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }});
            btn5.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View arg0) {
                    try {

                        pendingAction = REQUEST_CODE_DIET_PAYMENTS;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }});
            // Stores REQUEST_CODE_DIET_ORDER, which makes d pass empty values for "diet.chart" and
            // "info1" to AppUtils.putStrings.
            btn.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View arg0) {
                    try {

                        pendingAction = REQUEST_CODE_DIET_ORDER;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }});
            btn4.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View arg0) {
                    try {
                        pendingAction = REQUEST_CODE_DIET_ORDER;
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                    }
                }});
            btn3.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View arg0) {
                    // Uses proLocked as of the last onStart, so a pro unlock saved by d takes
                    // effect for this tap after the screen restarts.
                    if (proLocked) {
                        try {

                            pendingAction = REQUEST_CODE_PURCHASE_PRO;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if(proLocked==false) {
                        Intent i=new Intent(SixActivity.this,AllProfeatures.class);
                        startActivity(i);
                    }
                }});
            btn7.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View arg0) {
                    if (proLocked) {
                        try {

                            pendingAction = REQUEST_CODE_PURCHASE_PRO;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            Toast.makeText(SixActivity.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                        }
                    } else if(proLocked==false) {
                        Intent i=new Intent(SixActivity.this,AllProfeatures.class);
                        startActivity(i);
                    }

                }});
            btn2.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View arg0) {

                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
                    // email; recipient, subject and body travel as extras.
                    Intent emailIntent=new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support"+"\nI downloaded your App "+ getResources().getString(R.string.app_name)+ " and I have following Query:"+"\n\n");
                    // If no app can handle the chooser, the tap does nothing and shows no message.
                    try{
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    }
                    catch(ActivityNotFoundException e)
                    {

                    }}});
            btn6.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View arg0) {

                    Intent emailIntent=new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@healthapp.example"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry From App: "+getResources().getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear healthapp.example Technical Support"+"\nI downloaded your App "+ getResources().getString(R.string.app_name)+ " and I have following Query:"+"\n\n");
                    try{
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    }
                    catch(ActivityNotFoundException e)
                    {

                    }}});
            img2 = (ImageView)findViewById(R.id.promo);
            proImageView=(ImageView)findViewById(R.id.sub);
            backImageView=(ImageView)findViewById(R.id.back);
            adsCrossLayout=(LinearLayout)findViewById(R.id.AdsCross1);
            adsCrossLayout1=(LinearLayout)findViewById(R.id.AdsCross2);
            adsLayout = (LinearLayout) findViewById(R.id.linearads1);
            adsLayout1 = (LinearLayout) findViewById(R.id.linearads2);
            // Both ad containers start hidden and are shown only from onAdLoaded, so a failed load
            // leaves no empty space.
            adsLayout.setVisibility(View.GONE);
            adsLayout1.setVisibility(View.GONE);
            adsCrossLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            adsCrossLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            img2.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View arg0) {
                    Intent i=new Intent(getApplicationContext(),GiftActivity.class);
                    startActivity(i);
                }});
            backImageView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View arg0) {
                    onBackPressed();
                }});
            System.gc();
            Runtime.getRuntime().gc();
            utilHelper.clear();
            // Ads are requested only while dietlock is true; once "check" is false both AdViews
            // stay null, and onDestroy's null checks rely on that.
            if(dietlock) {
                adView=(AdView)findViewById(R.id.adView1);
                AdRequest.Builder builder = AppUtils.newAdRequestBuilder(adView, View.GONE);
                AdRequest adRequest = new AdRequest(builder);
                adView.loadAd(adRequest);
                final AdView finalAdView7 = adView;
                // Shows both the AdView and its surrounding container only when a banner actually
                // arrives.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        finalAdView7.setVisibility(View.VISIBLE);
                        adsLayout.setVisibility(View.VISIBLE);
                    }
                });
                adView1=(AdView)findViewById(R.id.adView2);
                AdRequest.Builder builder1 = AppUtils.newAdRequestBuilder(adView1, View.GONE);
                AdRequest adRequest1 = new AdRequest(builder1);
                adView1.loadAd(adRequest1);
                final AdView finalAdView8 = adView1;
                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        finalAdView8.setVisibility(View.VISIBLE);
                        adsLayout1.setVisibility(View.VISIBLE);
                    }
                });
            }
        } catch (Throwable ex) {
            throw ex;
        }
    }
    /**
     * The ad views are destroyed before super.onDestroy(), while the activity's views are still in
     * place.
     */
    @Override
    public void onDestroy() {
        if (adView != null) adView.destroy();
        if (adView1 != null) adView1.destroy();
        super.onDestroy();
        try {
            // The boolean result is ignored; an exception is printed and teardown goes on.
            deleteDirectory(getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.cleanUp();
        try {
            PurchaseApplication.initialize();
            // Always ends in a NullPointerException, which is logged below
            throw null;
        } catch (Exception e) {
            AppUtils.logException("Exception: ",e,"Constraints");
        }
    }

    /**
     * Deletes depth first, because a directory only deletes once it is empty. For a cache holding
     * a.txt and sub/b.txt, it deletes a.txt, then b.txt, then sub, then the cache folder itself.
     * The first failure returns false at once and leaves the rest in place; null, or a path that
     * is neither directory nor file, returns false.
     */
    public static boolean deleteDirectory(File path) {
        if( path!=null && path.isDirectory() ) {
            String[] files = path.list();
            for (int i=0; i<files.length; i++) {
                boolean success = deleteDirectory(new File(path, files[i]));
                if (!success) {
                    return false;
                }
            }
            return (path.delete());
        }
        else if(path!=null && path.isFile()) {
            return(path.delete());
        }
        else {
            return false;
        }
    }
    /**
     * Re-reads the flags and counter each time the screen becomes visible, so values written while
     * away, for example by d, reach onBackPressed and the pro-button taps.
     */
    @Override
    public void onStart() {
        proPrefs = getSharedPreferences("pro", 0);
        proLocked = proPrefs.getBoolean("lock", true);
        preference =getSharedPreferences("payment", 0);
        dietlock = preference.getBoolean("check",true);
        ratePrefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        // num is passed as the default, so a missing key keeps the in-memory count instead of
        // resetting it to 0.
        num=ratePrefs.getInt("key",num);
        adsPrefs = getSharedPreferences("my pref1", MODE_PRIVATE);
        adsPrefs.getInt("ads",0);
        super.onStart();
    }
}
